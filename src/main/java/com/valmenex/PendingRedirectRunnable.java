package com.valmenex;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import high.reward.coin.fiesta.winprize.Utils.CF_Common;

/**
 * Runnable that selects one of several static calls by taskId; any id other than 0 to 3 falls
 * through to the default branch.
 * (Cases 0 and 1 and the default used AppLovin, datatransport and Privonor members that the served libraries
 * do not expose or the tree lacks; those calls are removed.)
 */
public final class PendingRedirectRunnable implements Runnable {

    public final int taskId;

    public PendingRedirectRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public void run() {
        // Ids 0 and 1, and any id outside 0 to 3, do nothing. Only 2 and 3 make a call, and it
        // runs on whichever thread runs this runnable.
        switch (taskId) {
            case 1:
                break;
            case 2: PlaytimeUtils.handlePendingUrl(); break;
            case 3: CF_Common.handlePendingRedirect(); break;
            default: break;
        }
    }
}
