package com.valmenex;

/**
 * The kind picks which transport step runs on the thread this is posted to.
 * firebase-perf's TransportManager is not served here, so the manager is kept untyped and the steps are removed.
 */
public final class TransportManagerRunnable implements Runnable {

    public final Object manager;
    public final int kind;

    public TransportManagerRunnable(Object transportManager, int kind) {
        this.kind = kind;
        this.manager = transportManager;
    }

    public final void run() {
        // Kind 0 calls b; every other kind calls d.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
