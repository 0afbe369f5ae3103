/*
 * Plays the letter-ordering screen through the shared game test base: a wrong tap order must bring
 * the retry message, the right order a 10-coin win, and a second screen opened the same day must
 * refuse another win.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CF_ArrangeABCDTest extends GameTestBase {

    @Test
    public void theLettersInOrderWinOnceADayAndAWrongOrderWinsNothing() throws Exception {
        CF_ArrangeABCD game = open("10", CF_ArrangeABCD.class);
        // Taps only after the screen has its model, so they land on loaded letters.
        await(() -> game.alphabetModel != null);
        RecyclerView letters = game.findViewById(R.id.rvAlphabet);
        tap(letters, "B", "A", "C", "D");
        assertEquals("That is not the right order. Try again.", popup());
        tap(letters, "A", "B", "C", "D");
        // The 1260 is the base balance of 1250, the same base the bird test adds to, plus the 10
        // coins won.
        assertEquals("You won 10 coins!", popup());
        assertEquals("1260", balance());

        // A new activity instance shows that the once-a-day limit holds beyond a single screen.
        CF_ArrangeABCD again = open("10", CF_ArrangeABCD.class);
        await(() -> again.alphabetModel != null);
        tap(again.findViewById(R.id.rvAlphabet), "A", "B", "C", "D");
        assertEquals("You have already won this game today. Come back tomorrow.", popup());
    }
}
