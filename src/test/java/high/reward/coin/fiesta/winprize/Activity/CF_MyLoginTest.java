/*
 * Robolectric tests of the login screen, each against a new test backend whose URL is placed in
 * CF_ConstantsValues.BASE_URL. signIn sets the Google account through a system property, or clears
 * it so sign-in gets no account. It then taps login, fills the referral dialog and answers the
 * sign-in activity if one was started. The tests check the stored login state, the intent to home,
 * and the popup for a refused referral code or an unfinished sign-in. The account property is
 * cleared after each test so no test sees another's account.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import backend.BackendServer;
import com.google.gson.Gson;
import high.reward.coin.fiesta.winprize.Host;
import high.reward.coin.fiesta.winprize.Models.CF_ProfileDetails_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import signin.GoogleSignInStandIn;

/** The login screen: Google sign-in with a referral code into the login request, and skip. */
@RunWith(RobolectricTestRunner.class)
public class CF_MyLoginTest {
    /**
     * The Google account the sign-in returns; later tests read its first name and address back.
     */
    static final String MEERA = "Meera Nair <meera.nair@example.com>";
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Starts the providers, then a new backend, and points the app's requests at that backend
        // for this test.
        Host.startProviders();
        server = BackendServer.start();
        CF_ConstantsValues.BASE_URL = server.url();
    }

    @After
    public void stopServer() {
        System.clearProperty(GoogleSignInStandIn.ACCOUNT);
        server.stop();
    }

    /** Opens the login screen and signs in there with the Google account and referral code, as a user does. */
    static CF_MyLogin signIn(String account, String referralCode) {
        // A null account leaves no account set, so the sign-in ends without one.
        if (account == null) {
            System.clearProperty(GoogleSignInStandIn.ACCOUNT);
        } else {
            System.setProperty(GoogleSignInStandIn.ACCOUNT, account);
        }
        CF_MyLogin login = Robolectric.buildActivity(CF_MyLogin.class).setup().get();
        login.findViewById(R.id.btnLogin).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etReferralCode)).setText(referralCode);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        // The sign-in is answered only when the screen started one; a code refused on the device
        // starts none.
        if (shadowOf(login).peekNextStartedActivityForResult() != null) {
            Host.answerSignIn(login);
        }
        return login;
    }

    /** The message of the popup that the screen shows last. */
    private static String popupMessage() throws InterruptedException {
        // ProgressDialog is also an AlertDialog, so it is skipped and the wait goes on until the
        // message popup shows.
        Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aNewUserSignsInAndLandsHomeAsAUserWhoseRequestsTheServerAccepts() throws Exception {
        CF_MyLogin login = signIn(MEERA, "");
        // The login screen finishes once the server's reply has been stored.
        Host.await(login::isFinishing);
        CF_SharedPrefs prefs = CF_SharedPrefs.getInstance();
        assertTrue(prefs.getBoolean("isLogin"));
        // The server gives this new user the id 3.
        assertEquals("3", prefs.getString("userId"));
        assertEquals("Meera", new Gson().fromJson(prefs.getString("UserDetails"), CF_ProfileDetails_Model.class).getFirstName());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("isFromLogin", false));

        // Building home from that exact intent shows the stored session works: home data loads and
        // isLogin stays true.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Host.await(() -> main.homeData != null);
        assertTrue(prefs.getBoolean("isLogin"));
    }

    @Test
    public void aReferralCodeThatBreaksTheRuleIsRefusedBeforeSignIn() throws Exception {
        // ab12cd fails the check on the device, so no sign-in activity starts and nothing is
        // stored.
        CF_MyLogin login = signIn(MEERA, "ab12cd");
        assertEquals("Please enter valid referral code", popupMessage());
        assertNull(shadowOf(login).getNextStartedActivityForResult());
        assertFalse(CF_SharedPrefs.getInstance().getBoolean("isLogin"));
    }

    @Test
    public void anUnknownReferralCodeIsRefusedByTheServer() throws Exception {
        // ZZZZ9999 passes the check on the device, but the server does not know the code.
        CF_MyLogin login = signIn(MEERA, "ZZZZ9999");
        assertEquals("This referral code is not valid.", popupMessage());
        assertFalse(login.isFinishing());
        assertFalse(CF_SharedPrefs.getInstance().getBoolean("isLogin"));
    }

    @Test
    public void aCancelledSignInStaysOnTheLoginScreen() throws Exception {
        CF_MyLogin login = signIn(null, "");
        assertEquals("Google sign-in did not complete. Please try again.", popupMessage());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aValidReferralCodeCreditsItsOwnerOnce() throws Exception {
        // The same code is used for two sign-ins with all preferences cleared in between; the
        // owner, user 1, must be credited once, from 1250 to 1300 and not 1350.
        Host.await(signIn(MEERA, "ASHA2025")::isFinishing);
        CF_SharedPrefs.getInstance().prefs.edit().clear().commit();
        Host.await(signIn(MEERA, "ASHA2025")::isFinishing);

        CF_SharedPrefs prefs = CF_SharedPrefs.getInstance();
        // Switches the session to user 1 with a token from the server, then opens home to read the
        // owner's balance.
        prefs.putString("userId", "1");
        prefs.putString("userToken", server.tokenOf("1"));
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.await(() -> "1300".equals(prefs.getString("EarnedPoints")));
    }

    @Test
    public void skipOpensHomeAsAGuest() {
        CF_MyLogin login = Robolectric.buildActivity(CF_MyLogin.class).setup().get();
        // Skip sets isSkippedLogin, starts home with isFromLogin and finishes the login screen.
        login.findViewById(R.id.layoutSkip).performClick();
        assertTrue(CF_SharedPrefs.getInstance().getBoolean("isSkippedLogin"));
        assertTrue(shadowOf(login).getNextStartedActivity().getBooleanExtra("isFromLogin", false));
        assertTrue(login.isFinishing());
    }
}
