/*
 * Tests the video list opened by screen number 9. The list shows two videos with a remaining-count
 * label. Tapping a video's action button when no video can be shown gives an unavailability popup
 * and leaves the balance at 1250.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CF_VideoWatchesListTest extends EarningScreens {

    @Test
    public void withoutAnAdOrAnAdFailPageAVideoCreditsNothing() throws Exception {
        CF_VideoWatchesList videos = open(CF_VideoWatchesList.class, "9", "");
        await(() -> videos.watchVideoModel != null);
        RecyclerView list = videos.findViewById(R.id.rvVideoList);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first row's label shows how many views of it remain today.
        assertEquals("Left today: 2", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvRemaining)).getText().toString());

        // In this run no video can be shown, so the tap ends in the popup and nothing is credited.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAction).performClick();
        awaitPopup("No video is available right now. Please try again later.");
        assertEquals("1250", text(videos, R.id.tvWalletPoints));
    }
}
