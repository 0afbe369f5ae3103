/*
 * Builds MainActivity against a local BackendServer and checks what its home-data and wallet
 * requests leave in CF_SharedPrefs. Each test starts signed in as user 1 with a token the server
 * issued; the tests then change the stored login state to cover a guest and a token the server
 * rejects. await runs only tasks that are already due on the main looper and sleeps between
 * rounds, so server replies can arrive from the network thread.
 */
package high.reward.coin.fiesta.winprize.Async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import com.google.gson.Gson;
import high.reward.coin.fiesta.winprize.Activity.CF_MyLogin;
import high.reward.coin.fiesta.winprize.Host;
import high.reward.coin.fiesta.winprize.Activity.MainActivity;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home-data and wallet requests, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CF_HomeDataTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Sets up the same signed-in state as the home screen tests, so MainActivity requests data
        // as user 1.
        Host.startProviders();
        server = BackendServer.start();
        CF_ConstantsValues.BASE_URL = server.url();
        CF_SharedPrefs.getInstance().putBoolean("isLogin", true);
        CF_SharedPrefs.getInstance().putString("userId", "1");
        CF_SharedPrefs.getInstance().putString("userToken", server.tokenOf("1"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where the replies arrive, until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of idle plus a 20 ms sleep, about 10 s, before the assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void homeStartsWithTheServersHomeDataAndWallet() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.homeData != null);
        // The home data reply is stored as JSON, which is parsed back to check the first section's
        // title.
        CF_MainResponse stored = new Gson().fromJson(CF_SharedPrefs.getInstance().getString("HomeData"), CF_MainResponse.class);
        assertEquals("Games", stored.getHomeDataList().get(0).getTitle());
        // The wallet reply arrives separately, after the home data, so it is awaited on its own.
        await(() -> "1250".equals(CF_SharedPrefs.getInstance().getString("EarnedPoints")));
        assertEquals("40", CF_SharedPrefs.getInstance().getString("TaskBalance"));
    }

    @Test
    public void aGuestGetsTheHomeDataAndAnEmptyWalletWithTheGuestToken() throws Exception {
        // Clearing all preferences drops the user id and token, so only the skipped-login flag
        // marks a guest.
        CF_SharedPrefs.getInstance().prefs.edit().clear().apply();
        CF_SharedPrefs.getInstance().putBoolean("isSkippedLogin", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.homeData != null && "0".equals(CF_SharedPrefs.getInstance().getString("EarnedPoints")));
        // No started activity means a guest is not sent to the login screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aStaleTokenEndsTheSession() throws Exception {
        // Replaces the issued token with another value; the server is expected to reject it.
        CF_SharedPrefs.getInstance().putString("userToken", "0b9e4d2c7a1f4e8d9c3b2a1f0e9d8c7b");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !CF_SharedPrefs.getInstance().getBoolean("isLogin"));
        // Ending the session clears the stored token to an empty string and opens the login
        // screen.
        assertEquals("", CF_SharedPrefs.getInstance().getString("userToken"));
        assertEquals(CF_MyLogin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
