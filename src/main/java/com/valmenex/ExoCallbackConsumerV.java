package com.valmenex;

/**
 * Forwards the held holder, version and config to a listener; caseIndex 0 routes to l, any other
 * value to F.
 */
public final class ExoCallbackConsumerV implements com.applovin.exoplayer2.l.p.a_2 {
    public final int caseIndex;

    public final com.applovin.exoplayer2.a.b_2.a_2 holder;
    public final com.applovin.exoplayer2.v version;
    public final com.applovin.exoplayer2.c.h config;

    @Override
    public final void invoke(Object obj) {
        switch (caseIndex) {
            default:
                com.applovin.exoplayer2.a.a_2.F(holder, version, config, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 0:
                com.applovin.exoplayer2.a.a_2.l(holder, version, config, (com.applovin.exoplayer2.a.b_2) obj);
                return;
        }
    }

    public ExoCallbackConsumerV(com.applovin.exoplayer2.a.b_2.a_2 holder, com.applovin.exoplayer2.v version,
            com.applovin.exoplayer2.c.h config, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.version = version;
        this.config = config;
    }
}
