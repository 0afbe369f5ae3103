/*
 * Checks the sentence-ordering game: a wrong word order wins nothing, the right order wins 10
 * coins and lifts the balance from 1250 to 1260.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;

import high.reward.coin.fiesta.winprize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CF_ArrangeWordsTest extends GameTestBase {

    @Test
    public void theWordsInTheSentencesOrderWinAndAWrongOrderWinsNothing() throws Exception {
        CF_ArrangeWords game = open("11", CF_ArrangeWords.class);
        await(() -> game.wordSortingModel != null);
        // Only the first two words are swapped, so the game has to compare the full order, not
        // just the set of words tapped.
        tap(game.findViewById(R.id.rvList), "games", "Play", "and", "earn", "coins");
        assertEquals("That is not the right order. Try again.", popup());
        // This follows a failed attempt on the same screen, so a wrong order does not block a
        // later correct one.
        tap(game.findViewById(R.id.rvList), "Play", "games", "and", "earn", "coins");
        assertEquals("You won 10 coins!", popup());
        assertEquals("1260", balance());
    }
}
