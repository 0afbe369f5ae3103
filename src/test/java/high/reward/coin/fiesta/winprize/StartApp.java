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
import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way the host does (README: "Start the app"): starts the backend stand-in and points the
 * app's base URL at it, launches the activity that the manifest names as launcher, follows every activity it
 * starts, and prints each screen's class and visible text. With -Dwinprize.user=ID the app starts with that
 * user of the stand-in's data logged in (the prefs that a login leaves), else as a new install.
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
        io.melrafen.offerwall.apiServices.RetrofitInstance.URL_BASE = server.sdkUrl("melrafen");
        io.privonor.sdk.Privonor.WALL_URL = server.sdkUrl("privonor");
        String user = System.getProperty("winprize.user");
        if (user != null) {
            CF_SharedPrefs.getInstance().putBoolean("isLogin", true);
            CF_SharedPrefs.getInstance().putString("userId", user);
            CF_SharedPrefs.getInstance().putString("userToken", server.tokenOf(user));
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screen = 0; intent != null && screen < 10; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            System.out.println("== " + type.getName());
            print(activity.getWindow().getDecorView());
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        server.stop();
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
