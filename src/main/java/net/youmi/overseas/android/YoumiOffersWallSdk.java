package net.youmi.overseas.android;

import android.app.Application;
import android.util.Log;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import net.youmi.overseas.android.background.BackgroundWorker;

import offerwall.sdk.core.lib.SdkConfig;
import offerwall.sdk.internal.core.instrument.crash.CrashHandler;
import offerwall.sdk.internal.core.report.ErrorReporter;

/**
 * Entry point of the offer-wall SDK: init sets it up for an app and user. Its database (DbManager),
 * device checks and crash reports take their context from getApp().
 */
public final class YoumiOffersWallSdk {
    /**
     * Base URL of the SDK's server (crash, run-time and install reports). The SDK's code names no
     * address; the system property "youmi.baseUrl" overrides the default.
     */
    public static String BASE_URL = System.getProperty("youmi.baseUrl", "http://localhost:8080/youmi/");

    /**
     * The field is volatile so that other threads, such as the background worker, see the
     * application set by init.
     */
    private static volatile Application app;

    private YoumiOffersWallSdk() {
    }

    /**
     * Sets the SDK up: keeps the application, app id and user id, sends the crash reports left from
     * earlier runs and catches the SDK's crashes from now on (CrashHandler), and schedules the
     * background worker (install checks and run-time reports) where WorkManager is set up.
     */
    public static synchronized void init(Application application, String appId, String userId) {
        app = application;
        ErrorReporter.application = application;
        SdkConfig.getInstance().appId = appId;
        SdkConfig.getInstance().userId = userId;
        // This runs after the application and ids are set, and before any new crash can be caught.
        CrashHandler.sendCachedReports();
        try {
            // KEEP leaves a worker that is already scheduled untouched, so calling init again does
            // not restart its period. 15 minutes is WorkManager's shortest periodic interval.
            WorkManager.getInstance(application).enqueueUniquePeriodicWork("youmi_background", ExistingPeriodicWorkPolicy.KEEP,
                    new PeriodicWorkRequest.Builder(BackgroundWorker.class, 15, TimeUnit.MINUTES).build());
        } catch (IllegalStateException notInitialised) {
            Log.w("OffersWall", "WorkManager is not initialised: no background worker");
        }
    }

    /**
     * The application the SDK was initialised with, or null before its init has run.
     */
    public static Application getApp() {
        return app;
    }
}
