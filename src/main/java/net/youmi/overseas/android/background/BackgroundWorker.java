/*
 * Runs periodic background work for the offer wall. Constructing a worker registers one shared
 * PackageReceiver for all worker instances. Each run starts a sync and queues stall and download
 * checks on their managers' executors. Stopping the worker unregisters the receiver and clears the
 * shared reference, so a later worker registers a fresh one.
 */
package net.youmi.overseas.android.background;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import net.youmi.overseas.android.background.receiver.PackageReceiver;

import offerwall.sdk.core.lib.internal.service.SyncService;
import offerwall.sdk.core.lib.internal.task.CheckDownloadTaskRunnable;
import offerwall.sdk.core.lib.internal.task.CheckStallTaskRunnable;
import offerwall.sdk.core.lib.internal.task.DownloadTaskManager;
import offerwall.sdk.core.lib.internal.task.StallTaskManager;

public class BackgroundWorker extends Worker {
    public final Context context;

    public BackgroundWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        // Register the receiver only once
        if (PackageReceiver.instance == null) {
            synchronized (PackageReceiver.class) {
                if (PackageReceiver.instance == null) {
                    PackageReceiver.instance = PackageReceiver.register(context);
                }
            }
        }
    }

    @NonNull
    @Override
    public final Result doWork() {
        // doWork returns success as soon as the checks are queued, because the runnables run later
        // on the executors. Success therefore does not mean the checks finished.
        SyncService.instance.sync();
        StallTaskManager stallTaskManager = StallTaskManager.instance;
        stallTaskManager.executor.execute(new CheckStallTaskRunnable(stallTaskManager));
        DownloadTaskManager downloadTaskManager = DownloadTaskManager.instance;
        downloadTaskManager.executor.execute(new CheckDownloadTaskRunnable(downloadTaskManager));
        return Result.success();
    }

    @Override
    public final void onStopped() {
        super.onStopped();
        try {
            if (PackageReceiver.instance != null) {
                // The receiver is unregistered through the application context, the same one
                // register used. An exception here, such as from a receiver that is no longer
                // registered, is caught and printed.
                context.getApplicationContext().unregisterReceiver(PackageReceiver.instance);
                PackageReceiver.instance = null;
            }
            Log.i("OffersWall", "Background worker unregisterReceiver: PackageReceiver");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
