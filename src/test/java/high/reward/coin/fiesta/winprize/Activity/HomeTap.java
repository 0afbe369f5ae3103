package high.reward.coin.fiesta.winprize.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import high.reward.coin.fiesta.winprize.Host;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What the wallet and help tests add to GameTestBase: a tap on the home screen, and waiting for the
 * stand-in's replies by running the main looper without moving its clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTap extends GameTestBase {
    /** The intent that the home screen starts for a tap on an item with this screen number. */
    static Intent open(String screenNo) {
        // Setup can start activities of its own; each call pops one, with the looper run between
        // pops, so the intent returned below is the tap's and no earlier one.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        CF_Common.navigateByAction(home, screenNo, "", "", "", "", "");
        return shadowOf(home).getNextStartedActivity();
    }

    /** Runs the main looper, where the replies arrive, until the condition holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Unlike MainActivityTest's own await, this one leaves timers on the main looper unfired.
        Host.await(done);
    }
}
