package com.valmenex;

/**
 * Picks one of seven listener callbacks by kind and applies it to the event data; kind is fixed at
 * construction.
 */
public final class AnalyticsEventForwarder
        implements com.applovin.exoplayer2.l.p.a_2 {
    public final int kind;
    public final com.applovin.exoplayer2.a.b_2.a_2 eventData;

    public AnalyticsEventForwarder(com.applovin.exoplayer2.a.b_2.a_2 eventData, int kind) {
        this.kind = kind;
        this.eventData = eventData;
    }

    @Override
    public final void invoke(Object obj) {
        // kind selects which listener callback receives the event
        switch (this.kind) {
            case 0:
                com.applovin.exoplayer2.a.a_2.h(this.eventData, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 1:
                com.applovin.exoplayer2.a.a_2.q(this.eventData, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 2:
                com.applovin.exoplayer2.a.a_2.I(this.eventData, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 3:
                com.applovin.exoplayer2.a.a_2.c0(this.eventData, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 4:
                com.applovin.exoplayer2.a.a_2.p(this.eventData, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 5:
                com.applovin.exoplayer2.a.a_2.P(this.eventData, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            // Any kind outside 0 to 5, including negative values, falls through to the last
            // callback.
            default:
                com.applovin.exoplayer2.a.a_2.m(this.eventData, (com.applovin.exoplayer2.a.b_2) obj);
        }
    }
}
