package com.valmenex;

/**
 * Modes 0, 1 and 2 call a_2.G, R and s, and any other mode calls j0, each with the stored listener
 * and event time.
 */
public final class ForwardingCallback implements com.applovin.exoplayer2.l.p.a_2 {
    public final com.applovin.exoplayer2.c.e eventTime;
    public final com.applovin.exoplayer2.a.b_2.a_2 listener;
    public final int mode;

    public ForwardingCallback(com.applovin.exoplayer2.a.b_2.a_2 listener, int mode, com.applovin.exoplayer2.c.e eventTime) {
        this.mode = mode;
        this.listener = listener;
        this.eventTime = eventTime;
    }

    @Override // com.applovin.exoplayer2.l.p.a_2
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The event argument must be a b_2, or the cast fails.
                com.applovin.exoplayer2.a.a_2.G(this.listener, this.eventTime, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            case 1:
                com.applovin.exoplayer2.a.a_2.R(this.listener, this.eventTime, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            case 2:
                com.applovin.exoplayer2.a.a_2.s(this.listener, this.eventTime, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            default:
                com.applovin.exoplayer2.a.a_2.j0(this.listener, this.eventTime, (com.applovin.exoplayer2.a.b_2) obj);
                break;
        }
    }
}
