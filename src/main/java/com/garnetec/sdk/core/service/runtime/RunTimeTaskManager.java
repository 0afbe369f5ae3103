/*
 * Holds a shared manager that queues run-time save jobs and sends run-time reports to the server.
 * Both save methods submit to the same single-thread executor, so their database writes run one at
 * a time in submission order. Reports use RxJava: the request runs on the io scheduler, and
 * RunTimeReportConsumer or ErrorConsumer receives the outcome on the Android main thread.
 */
package com.garnetec.sdk.core.service.runtime;

import android.text.TextUtils;
import android.util.Log;

import sdk.offers.wall.core.storage.model.AppRunningTime;
import com.garnetec.sdk.core.service.ApiClient;
import com.garnetec.sdk.core.service.monitor.AppMonitor;
import com.valmenex.ErrorConsumer;
import com.valmenex.RunTimeReportConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RunTimeTaskManager {
    public static final RunTimeTaskManager instance = new RunTimeTaskManager();
    /**
     * Holds only the latest report's subscription; each reportRunTime call overwrites it.
     */
    public Disposable subscription;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Asks AppMonitor to refresh, logging the exception message instead of throwing.
     */
    public static void updateMonitor() {
        try {
            AppMonitor.instance.update();
        } catch (Exception e) {
            Log.e("sampleOffersWall", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Queues nothing unless userId, packageName and targetId are non-empty and targetMillis is
     * positive; for example, a targetMillis of 0 is ignored.
     */
    public final void saveAppDataRunTime(String userId, String packageName, long targetMillis, String targetId, long taskId, long stepId, int stepType) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(packageName) && targetMillis > 0 && !TextUtils.isEmpty(targetId)) {
            executor.execute(new SaveAppDataRunTimeTask(userId, packageName, targetMillis, targetId, taskId, stepId, stepType));
        }
    }


    /**
     * Uses the same guard as saveAppDataRunTime but queues a SaveRunTimeTask; both tasks write the
     * same table.
     */
    public final void saveRunTime(String userId, String packageName, long targetMillis, String targetId, long taskId, long stepId, int stepType) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(packageName) && targetMillis > 0 && !TextUtils.isEmpty(targetId)) {
            executor.execute(new SaveRunTimeTask(userId, packageName, targetMillis, targetId, taskId, stepId, stepType));
        }
    }

    public static void reportRunTime(RunTimeTaskManager manager, AppRunningTime runTime) {
        String userId = runTime.userId;
        String packageName = runTime.packageName;
        long ranTime = runTime.ranTime;
        String clickId = runTime.reportId;
        long reportTaskId = runTime.taskId;
        long stepId = runTime.stepId;

        Log.i("sampleOffersWall", "Report" + packageName + "run time");
        HashMap<String, String> params = new HashMap<>();
        params.put("click_id", clickId);
        params.put("extra_app_experience_duration", String.valueOf(ranTime / 1000L));

        try {
            // The request body carries the record's taskId as oid, plus its stepId; userId,
            // packageName, ranTime and clickId go to RunTimeReportConsumer.
            HashMap<String, String> requestMap = new HashMap<>();
            requestMap.put("oid", String.valueOf(reportTaskId));
            requestMap.put("step_id", String.valueOf(stepId));

            // Building and subscribing sit inside try, so a failure here is printed rather than
            // thrown into a caller such as ReportAllRunTimeTask's loop.
            manager.subscription = ApiClient.getApi()
                    .reportRunTime(ApiClient.toRequestBody(requestMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new RunTimeReportConsumer(manager, userId, packageName, ranTime, clickId),
                            new ErrorConsumer(2)
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
