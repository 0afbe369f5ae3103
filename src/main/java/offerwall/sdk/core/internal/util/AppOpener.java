/*
 * Opens an offer's app or its store page from a URL, accepting only four prefixes: market details,
 * Play web details, android-app and intent. It first pulls the package name out with
 * extractPackageName and logs it. android-app and intent URLs go through up to three attempts:
 * IntentLauncher.openIntentUrl, then the installed package's launcher activity, then the Play
 * details page when the package is missing. Market URLs go to openAppByGooglePlayStoreIntent and
 * Play web URLs to IntentLauncher.openGooglePlay. The result is true only when an activity was
 * started; exceptions from each attempt are logged and swallowed.
 */
package offerwall.sdk.core.internal.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.valmenex.StringBuilderUtil;
import com.safedk.android.utils.Logger;

public class AppOpener {
    public static boolean openApp(Context context, String targetUrl) {
        String targetPkg;
        boolean ok = false;
        // TextUtils.isEmpty also covers null, so a null URL returns here before any startsWith
        // call could throw.
        if (TextUtils.isEmpty(targetUrl)) {
            return false;
        }
        // Any other URL, a plain web link for example, is rejected without starting anything.
        if (!targetUrl.startsWith("market://details?") &&
                !targetUrl.startsWith("https://play.google.com/store/apps/details?") &&
                !targetUrl.startsWith("android-app://") &&
                !targetUrl.startsWith("intent://")) {
            return false;
        }
        boolean started = false;
        // Extracted once, before branching, so the later fallbacks can use it; it is null when the
        // URL has no "id=" or ";package=" part.
        targetPkg = extractPackageName(targetUrl);
        String targetMessage = "Target pkg: " + targetPkg +
                ", target url: " +
                targetUrl;
        Log.i("rewardCenter", targetMessage);
        if (targetUrl.startsWith("android-app://") ||
                targetUrl.startsWith("intent://")) {
            try {
                // openIntentUrl rethrows checked exceptions from URI parsing without declaring
                // them, which is why this catch takes Exception.
                ok = IntentLauncher.openIntentUrl(context, targetUrl);
                started = ok;
            } catch (Exception ex) {
                String intentFailMessage = "Open app by intent fail: " +
                        targetUrl;
                Log.e("rewardCenter", intentFailMessage, ex);
            }

            // Second attempt, only when the intent did not start: open the package's launcher
            // activity if the package is installed.
            if (started == false) {
                if (!TextUtils.isEmpty(targetPkg)) {
                    ok = IntentLauncher.isPackageInstalled(context, targetPkg);
                    if (ok) {
                        try {
                            started = IntentLauncher.openLaunchIntent(context, targetPkg);
                        } catch (Exception ex) {
                            String packageFailMessage = "Open app by package: " +
                                    targetUrl;
                            Log.e("rewardCenter", packageFailMessage, ex);

                        }
                    }
                }
            }
            // Resets ok, because the installed check above may have left it true even though the
            // launch failed.
            ok = started;
            // Third attempt, taken only for a package that is not installed; an installed package
            // whose launch failed gets no store fallback and ends as false.
            if (!started) {
                if (!TextUtils.isEmpty(targetPkg)) {
                    ok = IntentLauncher.isPackageInstalled(context, targetPkg);
                    if (ok == false) {
                        targetUrl = StringBuilderUtil.INSTANCE.concatPair("https://play.google.com/store/apps/details?id=", targetPkg);
                        try {
                            ok = IntentLauncher.openGooglePlay(context, targetUrl);
                            started = ok;
                        } catch (Exception ex) {
                            String storeFailMessage = "Open app by custom google play fail: " +
                                    targetUrl;
                            Log.e("rewardCenter", storeFailMessage, ex);

                        }
                    }
                }
            }
            // The intent branch reports success only if one of its attempts actually started an
            // activity.
            ok = started;
        } else {
            if (targetUrl.startsWith("market://details?")) {
                String marketFailMessage = "Open app by market fail: " +
                        targetUrl;
                try {
                    // If this throws, ok stays false and the prebuilt message is logged.
                    ok = openAppByGooglePlayStoreIntent(context, targetUrl);
                } catch (Exception ex) {
                    Log.e("rewardCenter", marketFailMessage, ex);
                }

            } else {
                if (!targetUrl.startsWith("https://play.google.com/store/apps/details?")) {
                    return false;
                }
                String playFailMessage = "Open app by google play fail: " +
                        targetUrl;
                try {
                    ok = IntentLauncher.openGooglePlay(context, targetUrl);
                } catch (Exception ex) {
                    Log.e("rewardCenter", playFailMessage, ex);
                }

            }
        }
        return ok;
    }

    public static String extractPackageName(String targetUrl) {
        String pkg = null;
        if (targetUrl.startsWith("market://details?")) {
            int pkgPartIdx = targetUrl.indexOf("id=");
            if (pkgPartIdx == -1) {
                return null;
            }
            String idPart;
            idPart = targetUrl.substring(pkgPartIdx);
            int ampIndex = idPart.indexOf("&");
            if (ampIndex == -1) {
                ampIndex = idPart.length();
            }
            pkg = idPart.substring(3, ampIndex);
        } else {
            if (targetUrl.startsWith("https://play.google.com/store/apps/details?")) {
                int pkgPartIdx = targetUrl.indexOf("id=");
                if (pkgPartIdx == -1) {
                    return null;
                }
                String idPart;
                idPart = targetUrl.substring(pkgPartIdx);
                int ampIndex = idPart.indexOf("&");
                if (ampIndex == -1) {
                    ampIndex = idPart.length();
                }
                pkg = idPart.substring(3, ampIndex);
            } else if (targetUrl.startsWith("android-app://")) {
                pkg = targetUrl.substring(14, targetUrl.length());
                int slashIndex = pkg.indexOf("/");
                if (slashIndex != -1) {
                    pkg = pkg.substring(0, slashIndex);
                }
            } else if (targetUrl.startsWith("intent://")) {
                if (targetUrl.indexOf(";package=") == -1) {
                    return null;
                }
                String packagePart;
                packagePart = targetUrl.substring(targetUrl.indexOf(";package=") + 9, targetUrl.length());
                int semicolonIndex = packagePart.indexOf(";");
                if (semicolonIndex == -1) {
                    semicolonIndex = packagePart.length();
                }
                pkg = packagePart.substring(0, semicolonIndex);
            }
        }
        return pkg;

    }

    /**
     * Returns false for a null context, an empty URL or a non-market URL, and true once the view
     * intent has been started.
     */
    private static boolean openAppByGooglePlayStoreIntent(Context context, String offerUrl) {
        boolean ok;
        if (context != null && !TextUtils.isEmpty("com.android.vending") && !TextUtils.isEmpty(offerUrl)) {
            if (offerUrl.startsWith("market://details?")) {
                Intent intent;
                intent = new Intent("android.intent.action.VIEW", Uri.parse(offerUrl));
                // Pins the intent to the Play Store package so another market handler is not
                // picked.
                intent.setPackage("com.android.vending");
                // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without a resolving activity, starting would throw ActivityNotFoundException;
                // returning false lets the caller report failure instead.
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    return false;
                }
                startActivity(context, intent);
                ok = true;
            } else {
                return false;
            }
        } else {
            return false;
        }
        return ok;
    }

    // Starts the activity through SafeDK's logger; a null intent is ignored.
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // The log line above is written even when the intent is null and nothing starts.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
