package com.valmenex;

import com.google.firebase.perf.transport.TransportManager;

/**
 * The kind picks which transport step runs on the thread this is posted to.
 */
public final class TransportManagerRunnable implements Runnable {

    public final TransportManager manager;
    public final int kind;

    public TransportManagerRunnable(TransportManager transportManager, int i) {
        this.kind = i;
        this.manager = transportManager;
    }

    public final void run() {
        // Kind 0 calls b; every other kind calls d.
        switch (this.kind) {
            case 0:
                TransportManager.b(this.manager);
                return;
            default:
                TransportManager.d(this.manager);
                return;
        }
    }
}
