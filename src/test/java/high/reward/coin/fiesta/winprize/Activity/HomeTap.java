package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import high.reward.coin.fiesta.winprize.Host;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What the wallet and help tests share: the backend stand-in with user 1 logged in, a tap on the
 * home screen, and waiting for the stand-in's replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTap {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        Host.startProviders();
        server = BackendServer.start();
        CF_ConstantsValues.BASE_URL = server.url();
        logIn("1");
    }

    protected void logIn(String userId) {
        CF_SharedPrefs.getInstance().putBoolean("isLogin", true);
        CF_SharedPrefs.getInstance().putString("userId", userId);
        CF_SharedPrefs.getInstance().putString("userToken", server.tokenOf(userId));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The intent that the home screen starts for a tap on an item with this screen number. */
    static Intent open(String screenNo) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        CF_Common.navigateByAction(home, screenNo, "", "", "", "", "");
        return shadowOf(home).getNextStartedActivity();
    }

    /** Runs the main looper, where the replies arrive, until the condition holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
