/*
 * Fills layoutInflate in order: two fixed cards that route screen numbers "6" and "7" through
 * CF_Common.navigateByAction, then one RecyclerView section for each home item of type "grid" that
 * has grid data, and last the home dialog if the cache carries one. The cached data is kept in the
 * static N. The wallet balance is read again in onResume.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valmenex.ClickActionHandler;
import com.valmenex.ClickDispatcher;
import com.valmenex.MiscHelpers;

import high.reward.coin.fiesta.winprize.Adapter.CF_EarningGrid_Adapter;
import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeDataList;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.util.ArrayList;

/**
 * The Rewards tab: the daily login and daily reward cards, then the reward grids of the cached home data, and the
 * home dialog, whose content opens its screen and whose button opens the task list.
 */
public class CF_Rewards extends AppCompatActivity {

    // The home data whose homeDialog com.valmenex.ClickActionHandler (kind 3) opens.
    public static CF_MainResponse N;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);
        // Overwrites the static field on every create. It is null when nothing is cached.
        N = (CF_MainResponse) MiscHelpers.loadJsonPref("HomeData", new Gson(), CF_MainResponse.class);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        LinearLayout layoutInflate = findViewById(R.id.layoutInflate);
        // The two fixed cards are added before the cache is checked, so they show even without
        // home data.
        addCard(layoutInflate, R.layout.inflate_reward_daily_login, "6");
        addCard(layoutInflate, R.layout.inflate_reward_daily_rewards, "7");
        // With no cache the screen stops after the fixed cards, which also skips the home dialog.
        if (N == null)
            return;
        // A null list is replaced by an empty one, so the loop runs zero times.
        for (CF_Item_HomeDataList item : N.getHomeDataList() == null ? new ArrayList<CF_Item_HomeDataList>() : N.getHomeDataList()) {
            if ("grid".equals(item.getType()) && item.getGridData() != null) {
                View view = getLayoutInflater().inflate(R.layout.inflate_reward_grid, layoutInflate, false);
                RecyclerView rvList = view.findViewById(R.id.rvList);
                // Each grid section gets its own blink, which the adapter receives: alpha 0.3 to
                // 1.0 over 500 ms, reversed and repeated without end.
                AlphaAnimation blink = new AlphaAnimation(0.30f, 1.0f);
                blink.setDuration(500);
                blink.setRepeatMode(Animation.REVERSE);
                blink.setRepeatCount(Animation.INFINITE);
                // The column count comes from the item and is 2 when blank; e.g. "3" gives a
                // three-column grid.
                rvList.setLayoutManager(new GridLayoutManager(this, CF_Common.isBlank(item.getColumnCount()) ? 2 : Integer.parseInt(item.getColumnCount())));
                rvList.setAdapter(new CF_EarningGrid_Adapter(this, blink, item.getGridData(), (GridItemClickListener) (v, position) -> {
                    // The position indexes the same gridData list the adapter was built from, so
                    // the cell matches the tapped tile.
                    CF_Item_HomeDataList cell = item.getGridData().get(position);
                    CF_Common.navigateByAction(this, cell.getTapAction(), cell.getTitle(), cell.getUrl(), cell.getId(), "", "");
                }));
                layoutInflate.addView(view);
            }
        }
        // Shown only when the cache has a home dialog, after all sections are added.
        if (N.getHomeDialog() != null)
            showHomeDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.tvWalletPoints)).setText(CF_SharedPrefs.getInstance().getBalance());
    }

    /** A reward card that opens the screen SCREEN_NO names. */
    private void addCard(LinearLayout layoutInflate, int layout, String screenNo) {
        View card = getLayoutInflater().inflate(layout, layoutInflate, false);
        // The screen number is passed as the action and every other argument is empty, e.g. "6"
        // for the daily login card.
        card.setOnClickListener(v -> CF_Common.navigateByAction(this, screenNo, "", "", "", "", ""));
        layoutInflate.addView(card);
    }

    private void showHomeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_home_data);
        ((TextView) dialog.findViewById(R.id.txtTitle)).setText(N.getHomeDialog().getTitle());
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText(N.getHomeDialog().getDescription());
        // A blank button name leaves the layout's own label.
        if (!CF_Common.isBlank(N.getHomeDialog().getBtnName()))
            ((TextView) dialog.findViewById(R.id.btnSubmit)).setText(N.getHomeDialog().getBtnName());
        // The banner and its progress bar are hidden, so this popup shows only text.
        dialog.findViewById(R.id.imgBanner).setVisibility(View.GONE);
        dialog.findViewById(R.id.probrBanner).setVisibility(View.GONE);
        dialog.findViewById(R.id.relPopup).setOnClickListener(new ClickActionHandler(this, 3));
        // The submit button goes through ClickDispatcher kind 6, which is given both this activity
        // and the dialog.
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(new ClickDispatcher(6, this, dialog));
        // Cancel only dismisses the dialog and opens nothing.
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
