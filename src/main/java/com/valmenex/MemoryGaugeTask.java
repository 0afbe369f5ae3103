package com.valmenex;

import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;

/**
 * Runnable that passes the collector and timer to one of two static collector helpers; any
 * non-zero kind uses b.
 */
public final class MemoryGaugeTask implements Runnable {
    public final int kind;
    public final MemoryGaugeCollector collector;
    public final Timer timer;

    public MemoryGaugeTask(MemoryGaugeCollector collector, Timer timer, int kind) {
        this.collector = collector;
        this.timer = timer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MemoryGaugeCollector.a(collector, timer);
                break;
            default:
                MemoryGaugeCollector.b(collector, timer);
                break;
        }
    }
}
