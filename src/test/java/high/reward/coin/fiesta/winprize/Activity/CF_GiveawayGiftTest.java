/*
 * Robolectric tests of redeeming codes on the giveaway screen opened with action "15". A valid
 * code credits its points once. The same code in other letter case is refused as already used, and
 * an expired code leaves the balance as it was. redeem types a code and presses submit, so each
 * call sends one request.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CF_GiveawayGiftTest extends EarningScreens {

    @Test
    public void aValidCodeCreditsItsPointsOncePerUser() throws Exception {
        CF_GiveawayGift giveaway = open(CF_GiveawayGift.class, "15", "");
        await(() -> giveaway.giveawayModel != null);
        // The two social platform rows come from the giveaway reply.
        assertEquals(2, ((RecyclerView) giveaway.findViewById(R.id.rvSocialPlatforms)).getAdapter().getItemCount());

        redeem(giveaway, "win50");
        // A status of "1" on the model marks the redeem as accepted, and the balance moves from
        // 1250 to 1300.
        await(() -> "1".equals(giveaway.giveawayModel.getStatus()));
        awaitBalance("1300");
        Dialog won = ShadowDialog.getLatestDialog();
        won.findViewById(R.id.btnOk).performClick();
        assertFalse(won.isShowing());

        // The upper-case spelling counts as the same code, so it is refused and the balance stays
        // at 1300.
        redeem(giveaway, "WIN50");
        awaitPopup("You have already used this giveaway code.");
        assertEquals("1300", text(giveaway, R.id.tvWalletPoints));
    }

    @Test
    public void anExpiredCodeIsRefused() throws Exception {
        CF_GiveawayGift giveaway = open(CF_GiveawayGift.class, "15", "");
        redeem(giveaway, "OLD10");
        awaitPopup("This giveaway code has expired.");
        // The stored balance is read rather than the label, so a credit cannot hide behind a label
        // that was not refreshed.
        assertEquals("1250", CF_SharedPrefs.getInstance().getBalance());
    }

    private static void redeem(CF_GiveawayGift giveaway, String code) {
        ((EditText) giveaway.findViewById(R.id.etCouponCode)).setText(code);
        giveaway.findViewById(R.id.btnSubmit).performClick();
    }
}
