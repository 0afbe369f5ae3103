/*
 * Builds the daily-target screen from the home data cached as JSON under the pref key "HomeData".
 * Each home item of type "daily_target" fills the title, the total coins and one row per target.
 * The claim button starts CF_SaveReward_Async with this activity, and onRewardClaimed shows the
 * reply's wallet figure and a notify popup. rewardData holds the total of the last daily-target
 * item shown and stays null if there is none.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.valmenex.MiscHelpers;

import high.reward.coin.fiesta.winprize.Async.CF_SaveReward_Async;
import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeDataList;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.Models.CF_RewardResponse_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

/**
 * The daily reward challenge: the targets of the cached home data's daily target and its winning points, which the
 * claim button claims once a day.
 */
public class CF_RewardScreen extends AppCompatActivity {

    public Button claimButton;
    public RewardData rewardData;
    public CF_RewardResponse_Model claimedModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reward);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvWalletPoints)).setText(CF_SharedPrefs.getInstance().getBalance());
        claimButton = findViewById(R.id.btnClaim);
        // With no cache or no item list, the screen keeps only the wallet balance.
        CF_MainResponse homeData = (CF_MainResponse) MiscHelpers.loadJsonPref("HomeData", new Gson(), CF_MainResponse.class);
        if (homeData != null && homeData.getHomeDataList() != null) {
            for (CF_Item_HomeDataList item : homeData.getHomeDataList()) {
                // Every matching item is shown. With two daily_target items, both sets of rows are
                // added to layoutData, and the title, total and rewardData end up as the second
                // item's.
                if ("daily_target".equals(item.getType()))
                    showRewardData(item);
            }
        }
        // The listener is attached whether or not a daily_target item was found.
        claimButton.setOnClickListener(v -> new CF_SaveReward_Async(this));
    }

    private void showRewardData(CF_Item_HomeDataList item) {
        // Replaced on each call and holds the winning points as the string the model gives.
        rewardData = new RewardData(item.getWinningPoints());
        ((TextView) findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) findViewById(R.id.tvTotalPoint)).setText(item.getWinningPoints() + " Coins");
        LinearLayout layoutData = findViewById(R.id.layoutData);
        // Without a target list the title and total still show; only the rows are skipped.
        if (item.getDailyTargetList() == null)
            return;
        for (CF_Item_HomeDataList.DailyTargetList target : item.getDailyTargetList()) {
            // attachToRoot is false, so the row takes layoutData's layout params and addView then
            // adds it once.
            View row = getLayoutInflater().inflate(R.layout.item_daily_reward, layoutData, false);
            ((TextView) row.findViewById(R.id.tvTitle)).setText(target.getTitle());
            layoutData.addView(row);
        }
    }

    /**
     * The wallet text switches to the reply's earning point, and the popup title carries
     * totalPoints, e.g. "50" gives "You won 50 coins". The 5 is passed on to showNotifyPopup
     * unchanged.
     */
    public void onRewardClaimed(String totalPoints, CF_RewardResponse_Model model) {
        claimedModel = model;
        ((TextView) findViewById(R.id.tvWalletPoints)).setText(model.getEarningPoint());
        CF_Common.showNotifyPopup(this, "You won " + totalPoints + " coins", model.getMessage(), 5);
    }

    /**
     * Only dismisses the dialog; the activity argument is not used here.
     */
    public static void onDialogButtonClick(CF_RewardScreen activity, Dialog dialog) {
        dialog.dismiss();
    }

    // The daily-reward challenge this screen shows; CF_SaveReward_Async reads its total.
    public static class RewardData {
        private final String totalPoints;

        public RewardData(String totalPoints) {
            this.totalPoints = totalPoints;
        }

        public String getTotalPoints() {
            return totalPoints;
        }
    }
}
