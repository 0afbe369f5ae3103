package com.valmenex;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Holds an Uploader and a TransportContext when it runs as a critical section, or ExoPlayer
 * analytics objects when it is invoked as a listener. Only the entry point that matches the stored
 * types may be called.
 * The uploader's work scheduler is private in the served library and the ExoPlayer types cannot be named from
 * Java, so both entry points do nothing.
 */
public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final Object uploader;
    public final Object transportContext;
    public final int attemptNumber;

    public UploadCriticalSection(int attemptNumber, Object uploader, Object context) {
        this.uploader = uploader;
        this.transportContext = context;
        this.attemptNumber = attemptNumber;
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.uploader;
        TransportContext context = (TransportContext) this.transportContext;
        // The stored attempt count is increased by one before it is passed on, so attempt 0 is
        // recorded as 1.
        int attempt = this.attemptNumber + 1;
        return null;
    }

    public final void invoke(Object value) {
    }
}
