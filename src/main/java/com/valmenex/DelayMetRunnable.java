package com.valmenex;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

/**
 * The kind picks which handler entry point runs on the posted thread.
 * Both entry points (startWork and stopWork) are private in the served DelayMetCommandHandler, so the calls are removed.
 */
public final class DelayMetRunnable implements Runnable {

    public final DelayMetCommandHandler handler;
    public final int kind;

    public DelayMetRunnable(DelayMetCommandHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    public final void run() {
        // Kinds 2 and 3 call a; every other kind calls b.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}
