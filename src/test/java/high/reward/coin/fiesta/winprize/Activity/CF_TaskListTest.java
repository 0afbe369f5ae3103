/*
 * Checks the tasks tab. From home it opens the task list, which shows the one task returned for
 * user 1. Tapping that row opens the details screen with id 31 in the id extra.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CF_TaskListTest extends EarningScreens {

    @Test
    public void theTasksTabListsTheHomeTasksAndATapOpensTheTask() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.layoutTasks).performClick();
        CF_TaskList tasks = started(home, CF_TaskList.class);
        RecyclerView list = tasks.findViewById(R.id.rvTaskList);
        // Exactly one task is expected, so position 0 is the only row.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CF_TaskDetails details = started(tasks, CF_TaskDetails.class);
        // The row passes its task id as a string extra named id, which the details screen reads.
        assertEquals("31", details.getIntent().getStringExtra("id"));
    }
}
