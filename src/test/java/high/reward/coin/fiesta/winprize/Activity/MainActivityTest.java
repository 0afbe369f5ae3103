package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import backend.BackendServer;
import high.reward.coin.fiesta.winprize.Host;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        Host.startProviders();
        server = BackendServer.start();
        CF_ConstantsValues.BASE_URL = server.url();
        CF_SharedPrefs.getInstance().putBoolean("isLogin", true);
        CF_SharedPrefs.getInstance().putString("userId", "2");
        CF_SharedPrefs.getInstance().putString("userToken", server.tokenOf("2"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theWelcomeBonusShowsOnceAndItsOkButtonClosesIt() {
        CF_SharedPrefs.getInstance().putString("HomeData", "{\"isShowWelcomeBonusPopup\":\"1\",\"welcomeBonus\":\"50\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog welcome = welcomeDialog();
        assertTrue(welcome.isShowing());
        assertEquals("Coins", ((android.widget.TextView) welcome.findViewById(R.id.lblPoints)).getText().toString());
        assertTrue(CF_SharedPrefs.getInstance().getBoolean("isWelcomePopupShown"));

        welcome.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(welcome.isShowing());

        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, welcomeDialog());
    }

    private static Dialog welcomeDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.btnOk) != null && dialog.findViewById(R.id.lblPoints) != null) {
                return dialog;
            }
        }
        return null;
    }
}
