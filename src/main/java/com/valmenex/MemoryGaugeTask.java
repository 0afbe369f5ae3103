package com.valmenex;

/**
 * Runnable that passes the collector and timer to one of two static collector helpers; any
 * non-zero kind uses b.
 * firebase-perf is not served here, so the collector and timer are kept untyped and the helpers are removed.
 */
public final class MemoryGaugeTask implements Runnable {
    public final int kind;
    public final Object collector;
    public final Object timer;

    public MemoryGaugeTask(Object collector, Object timer, int kind) {
        this.collector = collector;
        this.timer = timer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
