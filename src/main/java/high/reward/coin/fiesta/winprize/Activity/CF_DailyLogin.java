package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Async.CF_SaveDailyLogin_Async;
import high.reward.coin.fiesta.winprize.Models.CF_Item_EverydayBonus_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

/**
 * The daily login bonus: the days of the week with their coins, the claimed ones marked. The claim button claims
 * the day after the last claimed one, once a day.
 */
public class CF_DailyLogin extends AppCompatActivity {

    public CF_Item_EverydayBonus_Model everydayBonusModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_login);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvWalletPoints)).setText(CF_SharedPrefs.getInstance().getBalance());
        ((RecyclerView) findViewById(R.id.rvDailyLoginList)).setLayoutManager(new GridLayoutManager(this, 4));
        // The next day is last % days + 1. With 7 days, last 3 gives 4, last 7 wraps to 1, and
        // last 0 gives 1.
        findViewById(R.id.btnClaim).setOnClickListener(v -> new CF_SaveDailyLogin_Async(this, CF_Common.getTodayDate(),
                String.valueOf(Integer.parseInt(everydayBonusModel.getLastClaimedDay()) % everydayBonusModel.getData().size() + 1)));
        // A blank day asks only for the days.
        new CF_SaveDailyLogin_Async(this, CF_Common.getTodayDate(), "");
    }

    public void showDailyBonus(CF_Item_EverydayBonus_Model model) {
        everydayBonusModel = model;
        CF_Common.showEarnedPoints(findViewById(R.id.tvWalletPoints), model.getEarningPoint());
        // Status "1" shows the message here; "0" arrives through showMessage.
        if (model.getStatus().equals("1"))
            showMessage("Daily Login", model.getMessage());
        ((RecyclerView) findViewById(R.id.rvDailyLoginList)).setAdapter(CF_Common.listAdapter(this, R.layout.item_everyday_checking, model.getData(), (view, day) -> {
            ((TextView) view.findViewById(R.id.tvDay)).setText("Day " + day.getDay());
            ((TextView) view.findViewById(R.id.tvPoints)).setText(day.getPoints());
            // Only "1" marks a day claimed. INVISIBLE keeps the cell's size.
            view.findViewById(R.id.ivDone).setVisibility("1".equals(day.getIsClaimed()) ? View.VISIBLE : View.INVISIBLE);
        }));
    }

    // CF_SaveDailyLogin_Async sends a status "0" message here instead of to its own popup.
    public void showMessage(String title, String message) {
        // The message shows in a popup titled by the caller.
        CF_Common.showMessagePopup(this, title, message, false);
    }
}
