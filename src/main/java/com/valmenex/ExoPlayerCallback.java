package com.valmenex;

/**
 * Player event callback that applies one of three handlers to the same owner, source and target;
 * mode 0 and 1 are explicit, anything else uses the last.
 */
public final class ExoPlayerCallback implements com.applovin.exoplayer2.l.p.a_2 {
    public final int mode;
    public final com.applovin.exoplayer2.a.b_2.a_2 owner;
    public final com.applovin.exoplayer2.h.j source;
    public final com.applovin.exoplayer2.h.m target;

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                com.applovin.exoplayer2.a.a_2.r(this.owner, this.source, this.target, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            case 1:
                com.applovin.exoplayer2.a.a_2.J(this.owner, this.source, this.target, (com.applovin.exoplayer2.a.b_2) obj);
                break;
            default:
                com.applovin.exoplayer2.a.a_2.L(this.owner, this.source, this.target, (com.applovin.exoplayer2.a.b_2) obj);
        }
    }

    public ExoPlayerCallback(com.applovin.exoplayer2.a.b_2.a_2 aVar, com.applovin.exoplayer2.h.j jVar,
            com.applovin.exoplayer2.h.m mVar, int i) {
        mode = i;
        owner = aVar;
        source = jVar;
        target = mVar;
    }
}
