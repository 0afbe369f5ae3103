package com.valmenex;

/**
 * Passes a protection exception to the library's error listener when run.
 * The library (io.privonor.protection) is not in the tree and no registry serves it, so nothing is passed on.
 */
public final class ProtectionErrorRunnable
        implements Runnable {
    public final Exception exception;

    public ProtectionErrorRunnable(Exception privonorProtectionException) {
        this.exception = privonorProtectionException;
    }

    @Override
    public final void run() {
    }
}
