/*
 * Plays the number-ordering game opened by screen number 12. A wrong tap order gets a retry
 * message. Tapping 4, 9, 16, 25, 36 in ascending order wins 10 coins, taking EarnedPoints from
 * 1250 to 1260.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;

import high.reward.coin.fiesta.winprize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CF_StoringNumbersTest extends GameTestBase {

    @Test
    public void theNumbersFromTheSmallestWinAndAWrongOrderWinsNothing() throws Exception {
        CF_StoringNumbers game = open("12", CF_StoringNumbers.class);
        await(() -> game.sortingNumbersModel != null);
        // 16 comes before 9 here, which breaks ascending order, so this attempt must lose.
        tap(game.findViewById(R.id.rvNumber), "4", "16", "9", "25", "36");
        assertEquals("That is not the right order. Try again.", popup());
        tap(game.findViewById(R.id.rvNumber), "4", "9", "16", "25", "36");
        assertEquals("You won 10 coins!", popup());
        assertEquals("1260", balance());
    }
}
