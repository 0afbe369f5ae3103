/*
 * Tests the typing game opened by screen number 13. The shown text typed in lower case is
 * rejected. The exact text wins 15 coins, taking EarnedPoints from 1250 to 1265.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import high.reward.coin.fiesta.winprize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CF_WritingTextTest extends GameTestBase {

    @Test
    public void theTextTypedAsShownWinsAndAnyOtherTextWinsNothing() throws Exception {
        CF_WritingText game = open("13", CF_WritingText.class);
        await(() -> game.typingData != null);
        String text = ((TextView) game.findViewById(R.id.tvText)).getText().toString();
        ((EditText) game.findViewById(R.id.etText)).setText(text.toLowerCase());
        game.findViewById(R.id.btnSubmit).performClick();
        assertEquals("The text you typed does not match. Try again.", popup());
        ((EditText) game.findViewById(R.id.etText)).setText(text);
        game.findViewById(R.id.btnSubmit).performClick();
        // Only the exact text earns the 15 coins: 1250 plus 15 gives 1265.
        assertEquals("You won 15 coins!", popup());
        assertEquals("1265", balance());
    }
}
