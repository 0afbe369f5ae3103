package com.valmenex;

/**
 * The argument order of the constructor decides which callback is used; count and elapsed are
 * passed unchanged.
 */
public final class TimedEventForwarder
        implements com.applovin.exoplayer2.l.p.a_2 {
    public final int kind;
    public final com.applovin.exoplayer2.a.b_2.a_2 eventData;
    public final int count;
    public final long elapsed;

    /**
     * The (int, long) order selects kind 1.
     */
    public TimedEventForwarder(com.applovin.exoplayer2.a.b_2.a_2 eventData, int count, long elapsed) {
        this.kind = 1;
        this.eventData = eventData;
        this.count = count;
        this.elapsed = elapsed;
    }

    /**
     * The (long, int) order selects kind 0.
     */
    public TimedEventForwarder(com.applovin.exoplayer2.a.b_2.a_2 eventData, long elapsed, int count) {
        this.kind = 0;
        this.eventData = eventData;
        this.elapsed = elapsed;
        this.count = count;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                com.applovin.exoplayer2.a.a_2.C(this.eventData, this.count, this.elapsed, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            }
            // Every kind other than 0 goes to the second callback.
            default:
        }
        com.applovin.exoplayer2.a.a_2.U(this.eventData, this.count, this.elapsed, (com.applovin.exoplayer2.a.b_2) obj);
    }
}
