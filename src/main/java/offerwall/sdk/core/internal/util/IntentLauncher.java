/*
 * Builds and starts view-style intents for a browser URL (the Chrome package first, then any
 * handler), intent and android-app URIs, an app's launcher activity and Play Store pages, and
 * checks whether a package is installed. Every launch adds FLAG_ACTIVITY_NEW_TASK so a
 * non-Activity context can start it, and each one goes through the startActivity wrapper. Each
 * opener returns whether it started an activity. startUrlIntent, openIntentUrl and openGooglePlay
 * check resolveActivity first; openInChrome relies on the install check and openLaunchIntent on a
 * non-null launch intent.
 */
package offerwall.sdk.core.internal.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.safedk.android.utils.Logger;

public class IntentLauncher {
    /**
     * Nothing checks that the named activity exists; once the package is installed, an exception
     * from startActivity propagates instead of falling back.
     */
    public static boolean openInChrome(Context context, String url) {
        boolean started = false;
        if (context != null && !TextUtils.isEmpty(url)) {
            if (isPackageInstalled(context, "com.android.chrome")) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.setClassName(
                        "com.android.chrome",
                        "com.google.android.apps.chrome.Main");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory("android.intent.category.BROWSABLE");
                startActivity(context, intent);
                started = true;
            }
        }
        // Reached when the browser is not installed or the arguments are empty; in the latter case
        // startUrlIntent also returns false.
        if (!started) {
            started = startUrlIntent(context, url);
        }
        return started;
    }

    public static boolean startUrlIntent(Context context, String url) {
        boolean started = false;
        if (context != null && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivity(context, intent);
                started = true;
            }
        }
        return started;
    }

    /**
     * Only android-app and intent URLs are handled; others return false. Checked exceptions from
     * parseUri leave through sneakyThrow.
     */
    public static boolean openIntentUrl(Context context, String url) {
        try {
            boolean started = false;
            if (context != null && !TextUtils.isEmpty(url) &&
                    (url.startsWith("android-app://") || url.startsWith("intent://"))) {
                Intent intent = null;
                if (url.startsWith("android-app://")) {
                    intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
                } else if (url.startsWith("intent://")) {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                }
                intent.addCategory("android.intent.category.BROWSABLE");
                // With component and selector cleared, the activity is resolved from action, data
                // and categories only, and the BROWSABLE category added above limits it to
                // activities declaring that category.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(context, intent);
                    started = true;
                }
            }
            return started;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static boolean openLaunchIntent(Context context, String pkg) {
        boolean started = false;
        if (context != null && !TextUtils.isEmpty(pkg)) {
            // Null when the package is missing or has no launcher activity, which returns false.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(context, intent);
                started = true;
            }
        }
        return started;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                // GET_ACTIVITIES only fills in extra detail; a missing package throws and leaves
                // installed false.
                context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                installed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return installed;
    }

    public static boolean openGooglePlay(Context context, String googlePlayUrl) {
        boolean started = false;
        // Accepts only https Play details URLs, and pins the intent to the Play Store package.
        if (context != null && !TextUtils.isEmpty(googlePlayUrl) &&
                googlePlayUrl.startsWith("https://play.google.com/store/apps/details?")) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(googlePlayUrl));
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivity(context, intent);
                started = true;
            }
        }
        return started;
    }

    // Starts the activity through SafeDK's logger; a null intent is ignored.
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    // Rethrows any throwable, checked ones such as URISyntaxException included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is; the RuntimeException
        // return type lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
