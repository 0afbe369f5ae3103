package com.valmenex;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class UsageTrackingWorkManager extends Worker {

    @NonNull
    @Override
    public Result doWork() {
        boolean isSyncInProgress = getApplicationContext().getSharedPreferences(
                ValmeNex.getInstance().getPName(),
                Context.MODE_PRIVATE
        ).getBoolean("IS_SYNC_IN_PROGRESS", false);
        // Skips the sync when another one is flagged as running, and still reports success either
        // way.
        if (!isSyncInProgress) {
            new OfferSyncFinisher().syncOffers(getApplicationContext());
        }

        // Indicate whether the work finished successfully with the Result (no output: WorkManager
        // stores the output data, and null data fails there)
        return Result.success();
    }


    public UsageTrackingWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

    }

}
