package com.valmenex;

import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.List;
import java.util.logging.Logger;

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
                Logger logger = DefaultScheduler.f;
                try {
                    // Backends are looked up by the context's backend name; any exception in
                    // lookup or decoration reaches the callback instead of propagating.
                    TransportBackend transportBackend = defaultScheduler.c.get(transportContext.b());
                    // An unregistered backend fails the callback with IllegalArgumentException and
                    // nothing is queued.
                    if (transportBackend == null) {
                        String format = String.format("Transport backend '%s' is not registered", transportContext.b());
                        logger.warning(format);
                        transportScheduleCallback.a(new IllegalArgumentException(format));
                        return;
                    }
                    EventInternal decoratedEvent = transportBackend.a(eventInternal);
                    // Success is reported once the event is queued on the executor, not after it
                    // is stored.
                    defaultScheduler.e.c(new ScheduleEventTask(defaultScheduler, 4, transportContext, decoratedEvent));
                    transportScheduleCallback.a(null);
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    transportScheduleCallback.a(e);
                    return;
                }
            // Case 0 passes the four fields straight through in order: list, generational id,
            // configuration, database.
            case 0:
                Schedulers.b((List) first, (WorkGenerationalId) second, (Configuration) third, (WorkDatabase) fourth);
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
