// Stand-in for the Privonor offer-wall SDK's entry class (an outside ad SDK that no registry serves): it keeps
// the user that init names and opens PrivonorWallActivity, a WebView of its wall page; its server is not rebuilt.
package io.privonor.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Entry point of the Privonor SDK. Its components run in a process of their own (the app's process
 * name with PROCESS_SUFFIX), where the host skips its own start-up.
 */
public final class Privonor {
    /** Suffix of the SDK's process name: the android:process its components are declared with. */
    public static final String PROCESS_SUFFIX = ":privonor";

    /** Address of the wall page; the system property "privonor.wallUrl" overrides the default. */
    public static String WALL_URL = System.getProperty("privonor.wallUrl", "https://wall.privonor.io/");

    private static String userId;

    private Privonor() {
    }

    /** Sets the SDK up for a user; a later call replaces the user. */
    public static synchronized void init(Context context, String userId) {
        Privonor.userId = userId;
    }

    /** Opens the wall of the user that init named; before init it only logs. */
    public static synchronized void showOfferWall(Activity activity) {
        if (userId == null) {
            Log.e("Privonor", "showOfferWall before init");
            return;
        }
        activity.startActivity(new Intent(activity, PrivonorWallActivity.class)
                .putExtra(PrivonorWallActivity.EXTRA_USER_ID, userId));
    }

    public static boolean isPrivonorProcess() {
        String processName = currentProcessName();
        return processName != null && processName.endsWith(PROCESS_SUFFIX);
    }

    private static String currentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        // Before API 28 the process name is the first entry of the process's command line.
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
