/*
 * Tests where the splash screen sends the user when the app is started from its launcher intent.
 * With no login state it goes to login. With isSkippedLogin or isLogin set it goes to the main
 * screen. A payload in the bundle extra is also copied into the prefs, and isFromNotification is
 * set.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CF_SplashScreenTest {

    /** Starts the app through its launcher and gives the class of the screen the splash opens. */
    private static String launch(Intent extras) {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms the manifest's launcher entry is the splash screen, so the app is started the
        // same way as from the launcher.
        assertEquals(CF_SplashScreen.class.getName(), launcher.getComponent().getClassName());
        launcher.putExtras(extras);
        Activity splash = Robolectric.buildActivity(CF_SplashScreen.class, launcher).setup().get();
        // The splash must finish itself during setup and leave the next screen as a started
        // intent.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void sendsANewUserToLogin() {
        assertEquals(CF_MyLogin.class.getName(), launch(new Intent()));
        // Without a bundle extra, the notification flag must stay false.
        assertFalse(CF_SharedPrefs.getInstance().getBoolean("isFromNotification"));
    }

    @Test
    public void sendsAUserWhoSkippedLoginHome() {
        // Skipping login alone, without isLogin, is enough to reach the main screen.
        CF_SharedPrefs.getInstance().putBoolean("isSkippedLogin", true);
        assertEquals(MainActivity.class.getName(), launch(new Intent()));
    }

    @Test
    public void sendsALoggedInUserHomeAndKeepsTheNotificationPayload() {
        CF_SharedPrefs.getInstance().putBoolean("isLogin", true);
        String payload = "{\"screenNo\":\"6\",\"title\":\"Daily bonus\"}";
        assertEquals(MainActivity.class.getName(), launch(new Intent().putExtra("bundle", payload)));
        // The bundle string must be stored verbatim under notificationData.
        assertEquals(payload, CF_SharedPrefs.getInstance().getValue("notificationData"));
        assertTrue(CF_SharedPrefs.getInstance().getBoolean("isFromNotification"));
    }
}
