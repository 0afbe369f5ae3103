/*
 * Verifies that a scratch card pays only once. Screen number 8 opens a two-card list. Scratching
 * the second card shows a 35-coin popup, lifts the balance from 1250 to 1285 and reveals the
 * card's points. Scratching it again is refused with the balance unchanged.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CF_ScratchCardListTest extends EarningScreens {

    @Test
    public void aScratchCardCreditsItsPointsOnce() throws Exception {
        CF_ScratchCardList cards = open(CF_ScratchCardList.class, "8", "");
        await(() -> cards.scratchCardModel != null);
        RecyclerView list = cards.findViewById(R.id.rvScratchCardList);
        assertEquals(2, list.getAdapter().getItemCount());

        scratch(list, 1);
        awaitPopup("You got 35 coins.");
        awaitBalance("1285");
        // The holder is looked up afresh on each check because the list may rebind the row after
        // the credit.
        await(() -> {
            RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(1);
            return card != null && card.itemView.findViewById(R.id.tvPoints).getVisibility() == View.VISIBLE;
        });

        // After the refusal, the header must still read 1285, so no second credit was applied.
        scratch(list, 1);
        awaitPopup("You have already scratched this card.");
        assertEquals("1285", text(cards, R.id.tvWalletPoints));
    }

    /**
     * Taps the card row, which opens its dialog, then taps the scratch view in the latest dialog,
     * which is that card's.
     */
    private static void scratch(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.scratchCard).performClick();
    }
}
