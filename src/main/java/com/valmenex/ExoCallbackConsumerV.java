package com.valmenex;

/**
 * Forwards the held holder, version and config to a listener; caseIndex 0 routes to l, any other
 * value to F.
 * The listener interface and the handlers are AppLovin ExoPlayer classes that Java cannot name (a class and a
 * package share each name), so the holder is kept untyped and nothing is invoked.
 */
public final class ExoCallbackConsumerV {
    public final int caseIndex;

    public final Object holder;
    public final com.applovin.exoplayer2.v version;
    public final com.applovin.exoplayer2.c.h config;

    public final void invoke(Object eventListener) {
        switch (caseIndex) {
            default:
                return;
            case 0:
                return;
        }
    }

    public ExoCallbackConsumerV(Object holder, com.applovin.exoplayer2.v version,
            com.applovin.exoplayer2.c.h config, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.version = version;
        this.config = config;
    }
}
