/*
 * Robolectric tests of the profile screen for a signed-in user and for a guest, each on a new test
 * backend. The profile is built through CF_Me, and confirm taps a row and then yes in the popup.
 * serverAccepts stores a token as the session, opens home and waits until home either loads its
 * data or clears isLogin. What isLogin holds afterwards tells whether the server took the token.
 * Sign-in reuses CF_MyLoginTest.signIn.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import backend.BackendServer;
import high.reward.coin.fiesta.winprize.Host;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import signin.GoogleSignInStandIn;

/** The profile of a signed-in user: details, logout and account deletion; a guest's way to login. */
@RunWith(RobolectricTestRunner.class)
public class CF_ProfileTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        Host.startProviders();
        server = BackendServer.start();
        CF_ConstantsValues.BASE_URL = server.url();
    }

    @After
    public void stopServer() {
        System.clearProperty(GoogleSignInStandIn.ACCOUNT);
        server.stop();
    }

    /** Opens the profile (as the Me tab does) and confirms the popup of the row with the id. */
    private static CF_Profile confirm(int row) {
        // CF_Me is built and used as a CF_Profile.
        CF_Profile profile = Robolectric.buildActivity(CF_Me.class).setup().get();
        profile.findViewById(row).performClick();
        // Yes in the latest dialog carries out the row's action.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        return profile;
    }

    /** Whether the server still takes the token: home with it either loads or ends the session. */
    private static boolean serverAccepts(String token) throws InterruptedException {
        CF_SharedPrefs.getInstance().putBoolean("isLogin", true);
        CF_SharedPrefs.getInstance().putString("userToken", token);
        // Dropping the cached home data forces a request, so the result depends on the token
        // rather than a cache.
        CF_SharedPrefs.getInstance().prefs.edit().remove("HomeData").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Either outcome ends the wait: data means the token was taken, and isLogin cleared means
        // it was refused.
        Host.await(() -> main.homeData != null || !CF_SharedPrefs.getInstance().getBoolean("isLogin"));
        return CF_SharedPrefs.getInstance().getBoolean("isLogin");
    }

    @Test
    public void showsTheSignedInUserAndBalance() throws Exception {
        Host.await(CF_MyLoginTest.signIn(CF_MyLoginTest.MEERA, "")::isFinishing);
        CF_Profile profile = Robolectric.buildActivity(CF_Me.class).setup().get();
        assertEquals("Meera Nair", ((TextView) profile.findViewById(R.id.tvName)).getText().toString());
        assertEquals("meera.nair@example.com", ((TextView) profile.findViewById(R.id.tvEmail)).getText().toString());
        // A new user starts with 0 points.
        assertEquals("0", ((TextView) profile.findViewById(R.id.tvPoints)).getText().toString());
    }

    @Test
    public void logoutReturnsToLoginAndTheNextSignInRetiresTheOldToken() throws Exception {
        Host.await(CF_MyLoginTest.signIn(CF_MyLoginTest.MEERA, "")::isFinishing);
        String oldToken = CF_SharedPrefs.getInstance().getString("userToken");
        CF_Profile profile = confirm(R.id.layoutLogout);
        // Logout clears isLogin on the device and starts the login screen.
        assertEquals(CF_MyLogin.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertFalse(CF_SharedPrefs.getInstance().getBoolean("isLogin"));

        // Signing the same account in again issues a new token, after which the old one must be
        // refused.
        Host.await(CF_MyLoginTest.signIn(CF_MyLoginTest.MEERA, "")::isFinishing);
        assertFalse(serverAccepts(oldToken));
    }

    @Test
    public void deletingTheAccountReturnsToLoginAndEndsItsToken() throws Exception {
        Host.await(CF_MyLoginTest.signIn(CF_MyLoginTest.MEERA, "")::isFinishing);
        String token = CF_SharedPrefs.getInstance().getString("userToken");
        CF_Profile profile = confirm(R.id.layoutDeleteAccount);
        // Deletion waits for the server, so isLogin is cleared only after its reply.
        Host.await(() -> !CF_SharedPrefs.getInstance().getBoolean("isLogin"));
        assertEquals(CF_MyLogin.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertFalse(serverAccepts(token));
    }

    @Test
    public void aGuestIsSentToLogin() {
        CF_Profile profile = confirm(R.id.layoutLogin);
        // With no one signed in, the name reads Guest and the login row leads to the login screen.
        assertEquals("Guest", ((TextView) profile.findViewById(R.id.tvName)).getText().toString());
        assertEquals(CF_MyLogin.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
