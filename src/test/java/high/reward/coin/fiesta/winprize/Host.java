package high.reward.coin.fiesta.winprize;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.junit.Assert;

import signin.GoogleSignInStandIn;

/** What a device does for the app and Robolectric does not. */
public final class Host {
    private Host() {
    }

    /** Creates the content providers of the manifest, which a device starts with the app's process. */
    public static void startProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Gives the package manager the app's launcher icon, which a device reads from the installed app. */
    public static void installAppIcon() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setApplicationIcon(context.getPackageName(),
                context.getDrawable(context.getApplicationInfo().icon));
    }

    /** Answers the Google sign-in that the activity started, as Google's sign-in service does (signin.GoogleSignInStandIn). */
    public static void answerSignIn(Activity activity) {
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(signIn.intent, GoogleSignInStandIn.resultCode(), GoogleSignInStandIn.answer(signIn.intent));
    }

    /** Runs the main looper, where the server's replies arrive, until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Assert.assertTrue(done.getAsBoolean());
    }
}
