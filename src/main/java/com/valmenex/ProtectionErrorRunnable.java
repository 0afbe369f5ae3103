package com.valmenex;

import io.privonor.protection.PrivonorProtectionException;
import io.privonor.protection.PrivonorProtectionLibrary;

/**
 * Passes a protection exception to the library's error listener when run.
 */
public final class ProtectionErrorRunnable
        implements Runnable {
    public final Exception exception;

    public ProtectionErrorRunnable(PrivonorProtectionException privonorProtectionException) {
        this.exception = privonorProtectionException;
    }

    @Override
    public final void run() {
        // Reads the static listener when run, not when the runnable is created.
        PrivonorProtectionLibrary.h.onError(this.exception);
    }
}
