package com.garnetec.sdk.core.service.runtime;

import android.util.Log;

import com.garnetec.sdk.core.data.dao.AppTaskDao;
import com.garnetec.sdk.core.data.model.AppTask;
import com.garnetec.sdk.core.service.ApiClient;
import com.garnetec.sdk.core.service.runtime.report.RunTimeReportEntry;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reports the installs of offer packages that InstalledPackageReporter finds to the SDK's server; once
 * the server takes the report (code 0), the packages' install tasks are done and are deleted.
 */
public class InstalledPackageService {
    /** Runs the install checks in order, off the main thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Holds the latest report only; a new report replaces it without disposing the earlier one.
     */
    public Disposable subscription;

    public void handleAppTask(AppTask appTask) {
        Log.i("sampleOffersWall", "Offer app installed, order " + appTask.orderId);
    }

    public static void reportPackages(InstalledPackageService service, String userId, ArrayList<RunTimeReportEntry> entries) {
        // No scheduler is given, so the blocking request runs on the thread that calls this
        // method.
        service.subscription = ApiClient.getApi().reportInstalledPackages(userId, entries).subscribe(response -> {
            // Any code other than 0 keeps the tasks in the table.
            if (response.getCode() != 0) {
                Log.e("sampleOffersWall", "Report installed packages error: " + response.getCode());
                return;
            }
            for (RunTimeReportEntry entry : entries) {
                // Deletes the tasks of every entry sent, one call per package.
                AppTaskDao.delete(userId, entry.getPackageName());
            }
        }, error -> Log.e("sampleOffersWall", "Report installed packages failed", error));
    }
}
