package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import high.reward.coin.fiesta.winprize.Host;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the games' tests (and the earning, invite, wallet and help screens' tests) share: the backend stand-in with user 1 logged in, a game opened as home opens it, its replies. */
abstract class GameTestBase {
    BackendServer server;

    @Before
    public void startServer() throws Exception {
        Host.startProviders();
        server = BackendServer.start();
        // Set before any screen is built, so every request goes to this test's server.
        CF_ConstantsValues.BASE_URL = server.url();
        // Needs the started server for the token, so it comes last.
        logIn("1");
    }

    /** Leaves the prefs that a login of this user of the stand-in leaves. */
    void logIn(String userId) {
        CF_SharedPrefs.getInstance().putBoolean("isLogin", true);
        CF_SharedPrefs.getInstance().putString("userId", userId);
        // The token comes from the server for this user id; a later logIn call overwrites all
        // three prefs.
        CF_SharedPrefs.getInstance().putString("userToken", server.tokenOf(userId));
    }

    @After
    public void stopServer() {
        // Stopped after each test, so every test starts with a fresh server and its data.
        server.stop();
    }

    /** Opens the screen that a home item with this screen number opens. */
    static <T extends Activity> T open(String screenNo, Class<T> screen) {
        // A bare Activity hosts the navigation, so games open without the home screen or its data.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CF_Common.navigateByAction(home, screenNo, "", "", "", "", "");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper, where the replies arrive, until the condition holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of 10 ms looper time and 10 ms real sleep, about 5 s of each; the
        // sleep gives the server's thread time to answer.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The message of the next popup, which shows the server's reply. */
    static String popup() throws InterruptedException {
        // ProgressDialog is an AlertDialog, so it is skipped to reach the popup that carries the
        // reply.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The reset makes the next call wait for a new popup instead of reading this one again.
        ShadowAlertDialog.reset();
        return shadowOf(dialog).getMessage().toString();
    }

    static String balance() {
        // EarnedPoints holds, as a string, the balance the games credit.
        return CF_SharedPrefs.getInstance().getString("EarnedPoints");
    }

    /** Taps the tiles of an arrange game in the order of these texts. */
    static void tap(RecyclerView tiles, String... texts) {
        for (String text : texts) {
            // Measures and lays out at a fixed 1080×1920 before each tap, because a tap can change
            // the tiles and the RecyclerView only has children after layout.
            tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            tiles.layout(0, 0, 1080, 1920);
            for (int i = 0; i < tiles.getChildCount(); i++) {
                TextView tile = (TextView) tiles.getChildAt(i);
                // Only tiles at full alpha count, so a tile already used is passed over. With two
                // equal texts, the first usable tile is tapped; a text with no matching tile is
                // skipped silently.
                if (tile.getText().toString().equals(text) && tile.getAlpha() == 1f) {
                    tile.performClick();
                    break;
                }
            }
        }
    }
}
