/*
 * Starts and stops app-usage tracking for the APP_ID kept in the SDK's shared preferences.
 * scheduleUsageCheck enqueues a periodic, network-constrained WorkManager job running
 * UsageTrackingWorkManager unless the unique work is already enqueued or running, and starts
 * UsageTrackingService with ACTION.START if that service is not running. cancelUsageTracking
 * cancels the same unique work, stops the service and stops the SDK timer. Every method reads the
 * preferences file named by ValmeNex.getInstance().getPName(), so a given APP_ID always maps to
 * the same work name.
 */
package com.valmenex;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class UsageTrackingScheduler {

    public static void cancelUsageTracking(Context context) {
        try {
            // The work name must be built exactly as in scheduleUsageCheck; an exception at any
            // step skips the remaining steps and is only printed.
            WorkManager.getInstance(context).cancelUniqueWork("CHECK_USAGE_STATUS_WORKER_" + context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getString("APP_ID", ""));
            stopUsageTracking(context);
            ValmeNex.getInstance().stopTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void scheduleUsageCheck(Context context) {
        boolean scheduled;
        String pName = ValmeNex.getInstance().getPName();
        // A missing APP_ID gives "", so the work name becomes the bare prefix.
        String appId = context.getSharedPreferences(pName, Context.MODE_PRIVATE).getString("APP_ID", "");
        String workName = "CHECK_USAGE_STATUS_WORKER_" + appId;
        boolean serviceRunning = false;
        // get() on this future blocks the calling thread until WorkManager answers.
        Future<List<WorkInfo>> workInfosForUniqueWork = WorkManager.getInstance(context).getWorkInfosForUniqueWork(workName);
        try {
            Iterator<WorkInfo> it = workInfosForUniqueWork.get().iterator();
            scheduled = false;
            while (it.hasNext()) {
                // For example, states [CANCELLED, ENQUEUED] give true and [ENQUEUED, CANCELLED]
                // give false, while an empty list leaves false.
                WorkInfo.State state = it.next().getState();
                // the state of the last listed work decides
                scheduled = (state == WorkInfo.State.RUNNING) | (state == WorkInfo.State.ENQUEUED);
            }
        } catch (ExecutionException executionError) {
            executionError.printStackTrace();
            // If the lookup fails, the job is treated as not scheduled and gets enqueued.
            scheduled = false;
        } catch (InterruptedException interrupted) {
            interrupted.printStackTrace();
            scheduled = false;
        } catch (Exception otherError) {
            otherError.printStackTrace();
            scheduled = false;
        }
        if (!scheduled) {
            String uniqueWorkName = "CHECK_USAGE_STATUS_WORKER_" + context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getString("APP_ID", "");
            // WorkManager raises periodic intervals below its 15-minute minimum, so the 1-minute
            // request actually runs at that minimum.
            PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(UsageTrackingWorkManager.class, 1L, TimeUnit.MINUTES).setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build();
            // KEEP leaves any existing unfinished work with this name in place rather than
            // replacing it.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.KEEP, workRequest);
        }
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Since Android O, getRunningServices lists only the caller's own services, which is
            // enough to find UsageTrackingService.
            Iterator<ActivityManager.RunningServiceInfo> it2 = activityManager.getRunningServices(Integer.MAX_VALUE).iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                } else if (UsageTrackingService.class.getName().equals(it2.next().service.getClassName())) {
                    serviceRunning = true;
                    break;
                }
            }
            if (!serviceRunning) {
                // Any failure here, such as the platform refusing to start the service, is caught
                // below and only printed.
                PlaytimeUtils.showOngoingNotification(context);
                Intent intent = new Intent(context, UsageTrackingService.class);
                intent.setAction("ACTION.START");
                context.startService(intent);
            }
        } catch (Exception serviceError) {
            serviceError.printStackTrace();
        }
    }

    /**
     * A null context does nothing.
     */
    public static void stopUsageTracking(Context context) {
        if (context != null) {
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // running becomes false only when the list runs out without a match.
                boolean running = true;
                Iterator<ActivityManager.RunningServiceInfo> it = activityManager.getRunningServices(Integer.MAX_VALUE).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        running = false;
                        break;
                    } else if (UsageTrackingService.class.getName().equals(it.next().service.getClassName())) {
                        break;
                    }
                }
                if (running) {
                    Intent intent = new Intent(context, UsageTrackingService.class);
                    intent.setAction("ACTION.STOP");
                    // On O and above the stop is sent as an ACTION.STOP intent so the service
                    // shuts itself down; on older versions the service is stopped directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startService(intent);
                    } else {
                        context.stopService(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
