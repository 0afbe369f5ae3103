/*
 * Robolectric tests of the daily login screen, opened with action "6" and loaded from the test
 * backend. One claim credits 5 coins and marks day one done, and a second claim on the same day is
 * refused. The claim also moves a milestone, and the claim request carries two device fields.
 * claimFirstDay gives the last two tests a screen that has already claimed its first day.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CF_DailyLoginTest extends EarningScreens {

    @Test
    public void theFirstDayIsClaimedOnceToday() throws Exception {
        CF_DailyLogin login = open(CF_DailyLogin.class, "6", "");
        // The seven day rows and their done marks come from the bonus reply, so the list is read
        // only after the model is set.
        await(() -> login.everydayBonusModel != null);
        RecyclerView days = login.findViewById(R.id.rvDailyLoginList);
        assertEquals(7, days.getAdapter().getItemCount());
        // Day one starts unclaimed, with its done mark hidden.
        assertEquals(View.INVISIBLE, days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDone).getVisibility());

        login.findViewById(R.id.btnClaim).performClick();
        awaitPopup("You got 5 coins.");
        // 1250 before the claim plus the 5 coins named in the popup gives 1255.
        awaitBalance("1255");
        assertEquals(View.VISIBLE, days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDone).getVisibility());

        // A second claim on the same day must change nothing, so the label stays at 1255.
        login.findViewById(R.id.btnClaim).performClick();
        awaitPopup("You have already claimed today's bonus. Come back tomorrow.");
        assertEquals("1255", text(login, R.id.tvWalletPoints));
    }

    @Test
    public void aClaimedDayMovesTheDailyBonusMilestone() throws Exception {
        CF_DailyLogin login = claimFirstDay();
        // Opens milestone 73 through the app's action routing and checks that its count reads 3/5
        // after the claim.
        CF_Common.navigateByAction(login, "17", "", "", "73", "", "");
        CF_MilestoneItemDetails milestone = started(login, CF_MilestoneItemDetails.class);
        await(() -> milestone.milestoneModel != null);
        assertEquals("3/5", text(milestone, R.id.tvRequiredVsCompleted));
    }

    @Test
    public void theClaimSendsTheAppVersionAndTheOsReleaseEachUnderItsOwnKey() throws Exception {
        claimFirstDay();
        JsonObject sent = server.lastBody("saveDailyBonus");
        // Each value is checked under its own key, so swapping the two values would fail the test.
        assertEquals(CF_SharedPrefs.getInstance().getString("AppVersion"), sent.get("JSJDJQP").getAsString());
        assertEquals(Build.VERSION.RELEASE, sent.get("VBOSREL").getAsString());
    }

    /** Opens the daily login screen and claims its first day. */
    private static CF_DailyLogin claimFirstDay() throws InterruptedException {
        CF_DailyLogin login = open(CF_DailyLogin.class, "6", "");
        await(() -> login.everydayBonusModel != null);
        login.findViewById(R.id.btnClaim).performClick();
        awaitPopup("You got 5 coins.");
        return login;
    }
}
