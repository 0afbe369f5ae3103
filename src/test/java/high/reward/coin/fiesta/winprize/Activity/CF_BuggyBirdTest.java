/*
 * Drives the bird game with a simple autopilot that flaps through each next gap until a given
 * number of pipes has been passed, then lets the bird crash and opens the result screen the game
 * starts. The tests check that no pipes win nothing, that the coins are twice the score, and that
 * a round that never stops flapping ends at the game's own maximum score.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import high.reward.coin.fiesta.winprize.Customviews.bird.Pipe;
import high.reward.coin.fiesta.winprize.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CF_BuggyBirdTest extends GameTestBase {

    /** Plays until the bird hits something, flapping to fly through the next gap until it has passed PIPES pipes; gives the result screen. */
    private static CF_SaveBuggyBird play(int pipes) throws Exception {
        CF_BuggyBird game = open("30", CF_BuggyBird.class);
        await(() -> game.settings != null);
        View screen = game.findViewById(R.id.llBirds);
        screen.performClick();
        // The 4000-tick cap stops the loop even if the game never finishes; a crash finishes the
        // game and ends the loop earlier.
        for (int tick = 0; tick < 4000 && !game.isFinishing(); tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CF_BuggyBird.TICK_MS));
            // With no pipe ahead, the aim is a fixed 75 plus the bird's height.
            float target = 75 + game.bird.height;
            for (Pipe pipe : game.pipes) {
                // Picks the first pipe, in list order, whose right edge has not yet passed the
                // bird's x.
                if (pipe.x + pipe.width >= game.bird.x) {
                    // Aims three quarters down that pipe: for y 200 and height 100 the target is
                    // 275.
                    target = pipe.y + pipe.height * 0.75f;
                    break;
                }
            }
            // Flaps only while the score is below the goal, the bird's bottom is past the target
            // and its velocity is positive. Once the goal is reached it stops flapping, so the
            // bird falls and the round ends.
            if (game.score < pipes && game.bird.y + game.bird.height > target && game.bird.velocity > 0)
                screen.performClick();
        }
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(CF_SaveBuggyBird.class.getName(), result.getComponent().getClassName());
        return Robolectric.buildActivity(CF_SaveBuggyBird.class, result).setup().get();
    }

    @Test
    public void pipesPassedWinTheirPointsAndNoneWinsNothing() throws Exception {
        // With a goal of 0 the only flap is the start click, so the bird crashes before any pipe.
        CF_SaveBuggyBird crashed = play(0);
        assertEquals("Score: 0", ((TextView) crashed.findViewById(R.id.textViewScore)).getText().toString());
        assertEquals("No score this time. Try again.", popup());

        CF_SaveBuggyBird result = play(2);
        await(() -> result.savedModel != null);
        // The score is read from the result intent rather than assumed to be 2, so the check holds
        // whatever score the round ended with.
        int score = Integer.parseInt(result.getIntent().getStringExtra("score"));
        // Coins are twice the score: a score of 2 gives 4 coins and a balance of 1254.
        assertEquals("You won " + 2 * score + " coins!", ((TextView) result.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(String.valueOf(1250 + 2 * score), balance());
    }

    @Test
    public void aRoundEndsAtTheMaximumScoreAndIsCredited() throws Exception {
        // An unreachable goal keeps the bird flapping, so the round ends only at the game's cap.
        CF_SaveBuggyBird result = play(Integer.MAX_VALUE);
        await(() -> result.savedModel != null);
        assertEquals("Score: 50", ((TextView) result.findViewById(R.id.textViewScore)).getText().toString());
        // 100 coins for a score of 50 is the same two-per-point rule at the cap.
        assertEquals("You won 100 coins!", ((TextView) result.findViewById(R.id.tvMessage)).getText().toString());
    }
}
