package io.privonor.sdk;

import android.app.Application;
import android.os.Build;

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

    private Privonor() {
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
