package com.valmenex;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

/**
 * The kind picks which handler entry point runs on the posted thread.
 */
public final class DelayMetRunnable implements Runnable {

    public final DelayMetCommandHandler handler;
    public final int kind;

    public DelayMetRunnable(DelayMetCommandHandler handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    public final void run() {
        // Kinds 2 and 3 call a; every other kind calls b.
        switch (this.kind) {
            case 0:
                DelayMetCommandHandler.b(this.handler);
                return;
            case 1:
                DelayMetCommandHandler.b(this.handler);
                return;
            case 2:
                DelayMetCommandHandler.a(this.handler);
                return;
            case 3:
                DelayMetCommandHandler.a(this.handler);
                return;
            default:
                DelayMetCommandHandler.b(this.handler);
                return;
        }
    }
}
