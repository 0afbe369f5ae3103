// Stand-in for SafeDK's Logger (injected by AppLovin's SafeDK build plugin; no registry serves it): logs to logcat.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
