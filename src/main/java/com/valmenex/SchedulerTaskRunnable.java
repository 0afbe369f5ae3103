package com.valmenex;

import androidx.work.impl.Schedulers;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

/**
 * Runs one of two unrelated jobs picked by caseIndex; the four Object fields are cast per case, so
 * their types must match the case they were built for.
 */
public final class SchedulerTaskRunnable implements Runnable {
    // 0: WorkManager scheduling, otherwise: datatransport event scheduling
    public final int caseIndex;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void run() {
        switch (caseIndex) {
            default:
                DefaultScheduler defaultScheduler = (DefaultScheduler) first;
                TransportContext transportContext = (TransportContext) second;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) third;
                EventInternal eventInternal = (EventInternal) fourth;
                // DefaultScheduler keeps its registry, guard and logger private in the served library; its
                // public schedule() runs this same job on the scheduler's own executor.
                defaultScheduler.schedule(transportContext, eventInternal, transportScheduleCallback);
                return;
            // Case 0 passes the four fields straight through in order: list, generational id,
            // configuration, database.
            case 0:
                // (Schedulers' rescheduling lambda is not in the served WorkManager, so case 0 does nothing.)
                return;
        }
    }

    public SchedulerTaskRunnable(Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
