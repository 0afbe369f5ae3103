/*
 * Robolectric tests of the rewards screen, reached two ways. From the home screen's reward tab,
 * the test checks the wallet figure, the three inflated sections and the screens their tiles
 * start. Built directly, the test checks that a home dialog stored in the prefs shows and routes
 * its taps. Both tests rely on EarningScreens for logged-in user 1, who holds 1250 coins, and a
 * backend started for each test.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CF_RewardsTest extends EarningScreens {

    @Test
    public void theRewardsTabShowsTheRewardCardsAndGridsAndOpensTheirScreens() throws Exception {
        MainActivity home = home();
        // The tap only records an intent on the home activity's shadow; started() reads it back,
        // asserts its class and builds that screen.
        home.findViewById(R.id.layoutReward).performClick();
        CF_Rewards rewards = started(home, CF_Rewards.class);
        // home() already waited until the stored balance was 1250, so the header must show the
        // same figure.
        assertEquals("1250", text(rewards, R.id.tvWalletPoints));
        LinearLayout sections = rewards.findViewById(R.id.layoutInflate);
        // Three sections are expected: the first opens daily login when tapped, and the third
        // holds a five-item grid.
        assertEquals(3, sections.getChildCount());
        sections.getChildAt(0).performClick();
        assertEquals(CF_DailyLogin.class.getName(), shadowOf(rewards).getNextStartedActivity().getComponent().getClassName());
        RecyclerView grid = sections.getChildAt(2).findViewById(R.id.rvList);
        assertEquals(5, grid.getAdapter().getItemCount());
        // The test relies on setup() having laid out the grid, since an unbound position gives a
        // null holder here.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(CF_ScratchCardList.class.getName(), shadowOf(rewards).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomeDialogsContentOpensItsScreenAndItsButtonTheTaskList() {
        // HomeData is written before the activity is built, so the homeDialog with screenNo 8 is
        // present when the screen starts and becomes the latest dialog ShadowDialog records.
        CF_SharedPrefs.getInstance().putString("HomeData", "{\"homeDialog\":{\"title\":\"Scratch and win\",\"screenNo\":\"8\",\"id\":\"7\"}}");
        CF_Rewards rewards = Robolectric.buildActivity(CF_Rewards.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The popup body routes like a home tap on screen number 8, which opens the scratch-card
        // list.
        dialog.findViewById(R.id.relPopup).performClick();
        assertEquals(CF_ScratchCardList.class.getName(), shadowOf(rewards).getNextStartedActivity().getComponent().getClassName());
        // The submit button must both close the dialog and start the task list.
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(CF_TaskList.class.getName(), shadowOf(rewards).getNextStartedActivity().getComponent().getClassName());
    }
}
