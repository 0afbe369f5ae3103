package offerwall.sdk.internal.core.report;

import android.app.Application;
import android.util.Log;

import com.garnetec.sdk.core.service.ApiClient;

/**
 * The SDK's log and report helper: the application that YoumiOffersWallSdk.init sets (the crash
 * folder is under its cache), the SDK's API client, and its log levels.
 */
public final class ErrorReporter {
    /**
     * YoumiOffersWallSdk.init sets this, so it is null before init.
     */
    public static Application application;

    private ErrorReporter() {
    }

    public static ApiClient.Api getApi() {
        return ApiClient.getApi();
    }

    public static void log(String tag, String message) {
        // String.valueOf makes a null message print as "null".
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /**
     * This only logs at warning level; nothing is sent here.
     */
    public static void report(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
