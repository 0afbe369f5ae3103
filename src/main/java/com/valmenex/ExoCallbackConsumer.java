package com.valmenex;

/**
 * Listener callback that forwards the held holder and tag; caseIndex 0 routes to E, any other
 * value to c.
 */
public final class ExoCallbackConsumer implements com.applovin.exoplayer2.l.p.a_2 {
    public final int caseIndex;

    public final com.applovin.exoplayer2.a.b_2.a_2 holder;
    public final String tag;

    @Override
    public final void invoke(Object obj) {
        switch (caseIndex) {
            default:
                com.applovin.exoplayer2.a.a_2.c(holder, tag, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 0:
                com.applovin.exoplayer2.a.a_2.E(holder, tag, (com.applovin.exoplayer2.a.b_2) obj);
                return;
        }
    }

    public ExoCallbackConsumer(com.applovin.exoplayer2.a.b_2.a_2 holder, String str, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.tag = str;
    }
}
