package high.reward.coin.fiesta.winprize;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import com.google.gson.Gson;
import high.reward.coin.fiesta.winprize.Activity.CF_MyLogin;
import high.reward.coin.fiesta.winprize.Models.CF_Login_Model;
import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import signin.GoogleSignInStandIn;

/**
 * Starts the app the way the host does (README: "Start the app"): starts the backend stand-in and points the
 * app's base URL at it, launches the activity that the manifest names as launcher, follows every activity it
 * starts, and prints each screen's class and visible text. With -Dwinprize.user=ID the app starts with that
 * user of the stand-in's data logged in (the prefs that a login leaves), else as a new install. With
 * -Dwinprize.googleAccount="First Last <email>" the login screen signs in with that Google account (through the
 * sign-in stand-in signin.GoogleSignInStandIn and the app's own login request).
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.startProviders();
        Host.installAppIcon();
        BackendServer server = BackendServer.start();
        CF_ConstantsValues.BASE_URL = server.url();
        com.valmenex.RetrofitClient.BASE_URL = server.valmeNexUrl();
        io.melrafen.offerwall.apiServices.RetrofitInstance.URL_BASE = server.sdkUrl("melrafen");
        io.privonor.sdk.Privonor.WALL_URL = server.sdkUrl("privonor");
        String user = System.getProperty("winprize.user");
        if (user != null) {
            CF_Login_Model login = new Gson().fromJson(server.loginReplyOf(user), CF_Login_Model.class);
            CF_SharedPrefs.getInstance().putBoolean("isLogin", true);
            CF_SharedPrefs.getInstance().putString("userId", login.getUserId());
            CF_SharedPrefs.getInstance().putString("userToken", login.getUserToken());
            CF_SharedPrefs.getInstance().putString("UserDetails", new Gson().toJson(login.getUserDetails()));
            CF_SharedPrefs.getInstance().putString("EarnedPoints", login.getEarningPoint());
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screen = 0; intent != null && screen < 10; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            System.out.println("== " + type.getName());
            print(activity.getWindow().getDecorView());
            if (activity instanceof CF_MyLogin && System.getProperty(GoogleSignInStandIn.ACCOUNT) != null) {
                signIn((CF_MyLogin) activity);
            }
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        server.stop();
    }

    /** Taps Google sign-in and the popup's button, answers the sign-in and waits for the login request's reply. */
    private static void signIn(CF_MyLogin login) throws InterruptedException {
        login.findViewById(R.id.btnLogin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        Host.answerSignIn(login);
        for (int i = 0; i < 500 && !login.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() == 0 && text instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.length() > 0) {
                System.out.println("   " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
