package com.valmenex;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Serves two roles depending on the constructor; fields hold different types per role, so each one
 * only works with objects from its own constructor.
 * Both bodies used private members of the served Uploader and CrashlyticsNativeComponentDeferredProxy, so
 * they do nothing.
 */
public final class SessionEventTask implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {

    public final Object first;
    public final Object second;
    public final Object third;
    public final long delayMillis;

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) first;
        return null;
    }

    public SessionEventTask(Uploader uploader, Iterable iterable, TransportContext transportContext, long delayMillis) {
        this.first = uploader;
        this.second = iterable;
        this.third = transportContext;
        this.delayMillis = delayMillis;
    }

    public SessionEventTask(String sessionId, String generator, long startedAt, StaticSessionData staticSessionData) {
        this.first = sessionId;
        this.second = generator;
        this.delayMillis = startedAt;
        // Here third holds session data rather than a transport context; only handle reads it this
        // way.
        this.third = staticSessionData;
    }

    @Override
    public final void handle(Provider provider) {
    }
}
