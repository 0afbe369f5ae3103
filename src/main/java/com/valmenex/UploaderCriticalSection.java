package com.valmenex;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Read step for the uploader's event store, run under the synchronization guard; caseIndex 0 picks
 * s, any other value picks x, both on the same context.
 * (The uploader's event store is private in the served library, so both return null.)
 */
public final class UploaderCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int caseIndex;

    public final Uploader uploader;
    public final TransportContext context;

    @Override
    public final Object execute() {
        switch (caseIndex) {
            default:
                return null;
            case 0:
                return null;
        }
    }

    public UploaderCriticalSection(Uploader uploader, TransportContext transportContext, int caseIndex) {
        this.caseIndex = caseIndex;
        this.uploader = uploader;
        this.context = transportContext;
    }
}
