/*
 * Robolectric test of the daily reward screen opened with action "7". It shows a reward of 25
 * coins, and a first claim relabels the button and credits the balance. A second claim on the same
 * day is refused, and the balance stays as it was.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.LinearLayout;

import high.reward.coin.fiesta.winprize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CF_RewardScreenTest extends EarningScreens {

    @Test
    public void theDailyRewardIsClaimedOnceToday() throws Exception {
        CF_RewardScreen reward = open(CF_RewardScreen.class, "7", "");
        assertEquals("25 Coins", text(reward, R.id.tvTotalPoint));
        // The data layout shows one reward row.
        assertEquals(1, ((LinearLayout) reward.findViewById(R.id.layoutData)).getChildCount());

        reward.claimButton.performClick();
        await(() -> reward.claimedModel != null);
        assertEquals("Claimed!", reward.claimButton.getText().toString());
        // 1250 plus the 25 coins shown gives 1275.
        awaitBalance("1275");
        Dialog won = ShadowDialog.getLatestDialog();
        won.findViewById(R.id.btnOk).performClick();
        assertFalse(won.isShowing());

        // A repeated claim only shows a popup, and the label stays at 1275.
        reward.claimButton.performClick();
        awaitPopup("You have already claimed today's reward. Come back tomorrow.");
        assertEquals("1275", text(reward, R.id.tvWalletPoints));
    }
}
