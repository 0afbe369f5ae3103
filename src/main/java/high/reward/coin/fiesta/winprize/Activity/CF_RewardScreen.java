package high.reward.coin.fiesta.winprize.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_RewardResponse_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_RewardScreen extends AppCompatActivity {

    public Button claimButton;
    public RewardData rewardData;
    public CF_RewardResponse_Model claimedModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reward);
        claimButton = findViewById(R.id.btnClaim);
    }

    public void onRewardClaimed(String totalPoints, CF_RewardResponse_Model model) {
        claimedModel = model;
    }

    public static void onDialogButtonClick(CF_RewardScreen activity, Dialog dialog) {
        dialog.dismiss();
    }

    // The daily-reward challenge this screen shows; CF_SaveReward_Async reads its total.
    public static class RewardData {
        private String totalPoints;

        public String getTotalPoints() {
            return totalPoints;
        }
    }
}
