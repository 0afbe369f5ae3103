/*
 * Tests the glass-breaking game through a helper that opens it, starts it and idles past its
 * countdown. The tests then end a round in one of three ways: with no glass broken when time runs
 * out, with all three glasses broken while logged in, and with all three broken as a guest, and
 * they check the message and balance each outcome gives.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CF_BreakGlassStartTest extends GameTestBase {

    /** Opens the game, starts it and lets the count down run out. */
    private static CF_BreakGlassStart play() throws Exception {
        CF_BreakGlassStart game = open("14", CF_BreakGlassStart.class);
        // Waits for the screen's model before pressing start, so the round starts with its
        // settings loaded.
        await(() -> game.canonGameModel != null);
        game.findViewById(R.id.StartGame).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return game;
    }

    private static void breakAllGlasses(CF_BreakGlassStart game) {
        game.findViewById(R.id.enemy1).performClick();
        game.findViewById(R.id.enemy2).performClick();
        game.findViewById(R.id.enemy3).performClick();
    }

    @Test
    public void timeUpEndsTheRoundAndNoneBrokenWinsNothing() throws Exception {
        CF_BreakGlassStart idle = play();
        // Fires the cannon once without breaking any glass; the 11 s idle lets the round's timer
        // run down, which the tvTimer assertion checks.
        idle.findViewById(R.id.cannonView).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("No score this time. Try again.", popup());
        assertEquals("0 s", ((TextView) idle.findViewById(R.id.tvTimer)).getText().toString());
        // At time up all three glasses must be hidden, not just left unbroken.
        assertFalse(idle.findViewById(R.id.enemy1).isShown() || idle.findViewById(R.id.enemy2).isShown() || idle.findViewById(R.id.enemy3).isShown());
    }

    @Test
    public void everyGlassBrokenWinsItsPoints() throws Exception {
        CF_BreakGlassStart game = play();
        breakAllGlasses(game);
        // 15 coins for three glasses; the balance 1265 is the 1250 base plus 15.
        assertEquals("You won 15 coins!", popup());
        assertEquals("1265", balance());
    }

    @Test
    public void aGuestPlaysWithTheGuestTokenAndKeepsNothing() throws Exception {
        // Clearing the stored prefs removes the login, so the round runs as a guest; apply updates
        // the in-memory values at once, before play starts.
        CF_SharedPrefs.getInstance().prefs.edit().clear().apply();
        breakAllGlasses(play());
        assertEquals("You won 15 coins. Log in to keep the coins you win.", popup());
        // A guest sees no balance at all: the text is empty, not 1250.
        assertEquals("", balance());
    }
}
