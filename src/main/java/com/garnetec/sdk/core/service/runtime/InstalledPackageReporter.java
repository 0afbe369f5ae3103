/*
 * Handles one package name for the configured SDK user. It looks up the user's stored app task for
 * that package and passes it to the InstalledPackageService. It then either deletes the task or
 * reports the package. The task is deleted when the package already appears in the user's stored
 * installed-packages list; otherwise a single-entry report is sent through
 * InstalledPackageService.reportPackages. Nothing happens unless appId and userId are both
 * non-empty and a task exists, and exceptions are logged with the package name.
 */
package com.garnetec.sdk.core.service.runtime;

import android.text.TextUtils;
import android.util.Log;

import offerwall.sdk.core.lib.SdkConfig;
import com.garnetec.sdk.core.data.dao.AppTaskDao;
import offerwall.sdk.core.internal.db.dao.InstalledPackagesDao;
import com.garnetec.sdk.core.data.model.AppTask;
import com.garnetec.sdk.core.service.runtime.report.RunTimeReportEntry;

import java.util.ArrayList;
import java.util.Arrays;

public class InstalledPackageReporter implements Runnable {
    public final String packageName;
    public final InstalledPackageService reporter;

    public InstalledPackageReporter(InstalledPackageService reporter, String pkgName) {
        this.reporter = reporter;
        this.packageName = pkgName;
    }

    public final void run() {
        try {
            String appId = SdkConfig.getInstance().appId;
            String userId = SdkConfig.getInstance().userId;
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(userId)) {
                AppTask appTask = AppTaskDao.query(userId, this.packageName);
                if (appTask != null) {
                    this.reporter.handleAppTask(appTask);
                    String orderId = appTask.orderId;
                    String pkgList = InstalledPackagesDao.queryInstalledPackages(userId);
                    // The stored list is split on runs of characters other than word characters
                    // and dots, so package names stay whole: "a.b, c.d" gives [a.b, c.d]. Deletion
                    // needs a non-empty list that contains the package; an empty list or one
                    // lacking it leads to a report instead.
                    if (!(TextUtils.isEmpty(pkgList) || !Arrays.asList(pkgList.split("[^\\w.]+")).contains(this.packageName))) {
                        AppTaskDao.delete(userId, this.packageName);
                    } else {
                        // Capacity 1 because exactly one entry is reported.
                        ArrayList<RunTimeReportEntry> reportEntries = new ArrayList(1);
                        RunTimeReportEntry entry = new RunTimeReportEntry();
                        entry.setPackageName(this.packageName);
                        // orderId is set only when non-empty, so the entry keeps its default
                        // otherwise.
                        if (!TextUtils.isEmpty(orderId)) {
                            entry.setOrderId(orderId);
                        }
                        reportEntries.add(entry);
                        InstalledPackageService.reportPackages(this.reporter, userId, reportEntries);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("sampleOffersWall", "Report installed package name throw exception: " + this.packageName, e);
        }
    }
}
