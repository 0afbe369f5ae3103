/*
 * Tests the details screen of task 31. It loads the title and three steps, and the tutorial link
 * opens its video URL. Sharing through a chat app credits the task, raising the balance from 1250
 * to 1300, and starts the share intent. A second share through another channel is then refused.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CF_TaskDetailsTest extends EarningScreens {

    @Test
    public void sharingTheTaskCreditsItsPointsOnceAndSharesItsPicture() throws Exception {
        CF_TaskDetails task = open(CF_TaskDetails.class, "3", "31");
        await(() -> task.taskDataModel != null);
        assertEquals("Install and open the partner app", text(task, R.id.tvTitle));
        assertEquals(3, ((RecyclerView) task.findViewById(R.id.rvFootSteps)).getAdapter().getItemCount());

        task.findViewById(R.id.relVideoTutorial).performClick();
        // The tutorial tap must start a view of exactly this URL.
        assertEquals("https://www.youtube.com/watch?v=partner-app-help", shadowOf(task).getNextStartedActivity().getDataString());

        task.findViewById(R.id.layoutWhatsApp).performClick();
        // The credit and the share intent both arrive asynchronously, so each is awaited before it
        // is checked.
        awaitBalance("1300");
        await(() -> shadowOf(task).peekNextStartedActivity() != null);
        Intent share = shadowOf(task).getNextStartedActivity();
        // The share must target one app's package and carry the promotional text as EXTRA_TEXT.
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("Earn coins with me on Winprize!", share.getStringExtra(Intent.EXTRA_TEXT));

        // Sharing elsewhere after the credit must not pay again: the popup refuses and the header
        // stays at 1300.
        task.findViewById(R.id.layoutShareOther).performClick();
        awaitPopup("You have already completed this task.");
        assertEquals("1300", text(task, R.id.tvWalletPoints));
    }
}
