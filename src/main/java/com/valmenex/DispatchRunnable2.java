package com.valmenex;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import io.privonor.protection.PrivonorProtectionLibrary;

/**
 * Runnable that selects one of several static calls by taskId; any id other than 0 to 3 falls
 * through to the default branch.
 */
public final class DispatchRunnable2 implements Runnable {

    public final int taskId;

    public DispatchRunnable2(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0: com.applovin.impl.sdk.utils.w.k(); break;
            case 1:
                // Case 1 only reads a static field and discards it.
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            case 2: PlaytimeUtils.handlePendingUrl(); break;
            case 3: CF_Common.handlePendingRedirect(); break;
            default: PrivonorProtectionLibrary.h.onFinished(); break;
        }
    }
}
