package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The earning screens' tests: user 1 (1250 coins) logged in against the backend stand-in (GameTestBase), after the home screen. */
abstract class EarningScreens extends GameTestBase {

    /** Starts the home screen and waits for its home data and wallet. */
    static MainActivity home() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions are needed because homeData can arrive before the wallet reply; 1250 is
        // user 1's starting balance, which the earning tests add to.
        await(() -> activity.homeData != null && "1250".equals(CF_SharedPrefs.getInstance().getBalance()));
        return activity;
    }

    /** Opens the screen that a tap with this screen number opens, as the home screen does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<T> screen, String screenNo, String id) throws InterruptedException {
        MainActivity home = home();
        // Only the screen number and the id are given; the empty strings leave the other arguments
        // unset.
        CF_Common.navigateByAction(home, screenNo, "", "", id, "", "");
        return started(home, screen);
    }

    /** The screen that FROM started last, created and resumed. */
    static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the screen number opens a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper, where the replies arrive, until the condition holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // This hides GameTestBase.await for these tests. It runs up to 500 rounds of 50 ms looper
        // time and 20 ms real sleep, about 25 s of clock and 10 s of wall time. The sleep gives
        // the server's thread time to answer, since idling only moves the looper clock.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // When the limit is reached, this final check fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    /** Waits for a message popup with this text, and closes it. */
    static void awaitPopup(String message) throws InterruptedException {
        await(() -> popup(message) != null);
        // Dismissing it means a later awaitPopup with the same text waits for a new popup, since
        // only dialogs still showing match.
        popup(message).dismiss();
    }

    private static Dialog popup(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Searches every shown dialog, not just the latest, because another dialog may have
            // opened after the popup; String.valueOf turns a null message into "null", which
            // matches no expected text here.
            if (dialog.isShowing() && dialog instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return dialog;
            }
        }
        return null;
    }

    /** Waits until the balance that the home header shows is BALANCE. */
    static void awaitBalance(String balance) throws InterruptedException {
        await(() -> balance.equals(CF_SharedPrefs.getInstance().getBalance()));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
