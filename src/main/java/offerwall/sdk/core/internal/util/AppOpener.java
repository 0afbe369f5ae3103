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
        if (TextUtils.isEmpty(targetUrl)) {
            return false;
        }
        if (!targetUrl.startsWith("market://details?") &&
                !targetUrl.startsWith("https://play.google.com/store/apps/details?") &&
                !targetUrl.startsWith("android-app://") &&
                !targetUrl.startsWith("intent://")) {
            return false;
        }
        boolean ok2 = false;
        // The package is read before any launch so the deep-link branch can fall back to it; it
        // may be null.
        targetPkg = extractPackageName(targetUrl);
        String sb4 = "Target pkg: " + targetPkg +
                ", target url: " +
                targetUrl;
        Log.i("rewardCenter", sb4);
        // Deep links are tried in order: the link itself, then the installed app's launcher, then
        // the app's Play Store page. Each step runs only if the previous one did not start an
        // activity.
        if (targetUrl.startsWith("android-app://") ||
                targetUrl.startsWith("intent://")) {
            try {
                // An exception here is logged and treated as "not started", so the fallbacks still
                // run.
                ok = IntentLauncher.openIntentUrl(context, targetUrl);
                ok2 = ok;
            } catch (Exception ex) {
                String sb2 = "Open app by intent fail: " +
                        targetUrl;
                Log.e("rewardCenter", sb2, ex);
            }

            if (ok2 == false) {
                if (!TextUtils.isEmpty(targetPkg)) {
                    // The launcher fallback is tried only for an installed package; otherwise
                    // getLaunchIntentForPackage would have nothing to return.
                    ok = IntentLauncher.isPackageInstalled(context, targetPkg);
                    if (ok) {
                        try {
                            ok2 = IntentLauncher.openLaunchIntent(context, targetPkg);
                        } catch (Exception ex) {
                            String sb3 = "Open app by package: " +
                                    targetUrl;
                            Log.e("rewardCenter", sb3, ex);

                        }
                    }
                }
            }
            // From here on, ok reports only whether some activity was started, not whether the
            // package is installed.
            ok = ok2;
            if (!ok2) {
                if (!TextUtils.isEmpty(targetPkg)) {
                    ok = IntentLauncher.isPackageInstalled(context, targetPkg);
                    // The store page is built from the package only when the app is missing, so an
                    // installed app that could not be launched yields false rather than a store
                    // visit.
                    if (ok == false) {
                        targetUrl = StringBuilderUtil.INSTANCE.concatPair("https://play.google.com/store/apps/details?id=", targetPkg);
                        try {
                            ok = IntentLauncher.openGooglePlay(context, targetUrl);
                            ok2 = ok;
                        } catch (Exception ex) {
                            String sb5 = "Open app by custom google play fail: " +
                                    targetUrl;
                            Log.e("rewardCenter", sb5, ex);

                        }
                    }
                }
            }
            // Drops the install check result left in ok, so the method returns true only when
            // something was launched.
            ok = ok2;
        } else {
            // Store links get one attempt with no fallback; a thrown exception is logged and the
            // method returns false.
            if (targetUrl.startsWith("market://details?")) {
                String sb6 = "Open app by market fail: " +
                        targetUrl;
                try {
                    ok = openAppByGooglePlayStoreIntent(context, targetUrl);
                } catch (Exception ex) {
                    Log.e("rewardCenter", sb6, ex);
                }

            } else {
                if (!targetUrl.startsWith("https://play.google.com/store/apps/details?")) {
                    return false;
                }
                String sb = "Open app by google play fail: " +
                        targetUrl;
                try {
                    ok = IntentLauncher.openGooglePlay(context, targetUrl);
                } catch (Exception ex) {
                    Log.e("rewardCenter", sb, ex);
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
            String pkg2;
            // The slice starts at "id=", so offset 3 skips that prefix and the value ends at the
            // next '&' or at the end of the string.
            pkg2 = targetUrl.substring(pkgPartIdx);
            int ampIndex = pkg2.indexOf("&");
            if (ampIndex == -1) {
                ampIndex = pkg2.length();
            }
            pkg = pkg2.substring(3, ampIndex);
        } else {
            if (targetUrl.startsWith("https://play.google.com/store/apps/details?")) {
                int pkgPartIdx = targetUrl.indexOf("id=");
                if (pkgPartIdx == -1) {
                    return null;
                }
                String pkg2;
                pkg2 = targetUrl.substring(pkgPartIdx);
                int ampIndex = pkg2.indexOf("&");
                if (ampIndex == -1) {
                    ampIndex = pkg2.length();
                }
                pkg = pkg2.substring(3, ampIndex);
            } else if (targetUrl.startsWith("android-app://")) {
                pkg = targetUrl.substring(14, targetUrl.length());
                int slashIndex = pkg.indexOf("/");
                if (slashIndex != -1) {
                    String substring = pkg.substring(0, slashIndex);
                    pkg = substring;
                }
            } else if (targetUrl.startsWith("intent://")) {
                if (targetUrl.indexOf(";package=") == -1) {
                    return null;
                }
                String pkg2;
                // 9 is the length of ";package=". The value runs up to the next ';', so
                // "...;package=com.x;end" gives "com.x".
                pkg2 = targetUrl.substring(targetUrl.indexOf(";package=") + 9, targetUrl.length());
                int semicolonIndex = pkg2.indexOf(";");
                if (semicolonIndex == -1) {
                    semicolonIndex = pkg2.length();
                }
                String substring2 = pkg2.substring(0, semicolonIndex);
                pkg = substring2;
            }
        }
        return pkg;

    }

    private static boolean openAppByGooglePlayStoreIntent(Context context, String offerUrl) {
        boolean ok;
        if (context != null && !TextUtils.isEmpty("com.android.vending") && !TextUtils.isEmpty(offerUrl)) {
            if (offerUrl.startsWith("market://details?")) {
                Intent intent;
                intent = new Intent("android.intent.action.VIEW", Uri.parse(offerUrl));
                intent.setPackage("com.android.vending");
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed when the context is not an
                // Activity.
                intent.addFlags(268435456);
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
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
