package com.valmenex;

/**
 * Runs one of three loader notifications on the same four objects; caseIndex 0 calls a, 1 calls b,
 * anything else calls e.
 */
public final class ExoLoaderRunnable implements Runnable {
    public final int caseIndex;

    public final com.applovin.exoplayer2.h.q.a_2 holder;
    public final com.applovin.exoplayer2.h.q loader;
    public final com.applovin.exoplayer2.h.m listener;
    public final com.applovin.exoplayer2.h.j request;

    @Override
    public final void run() {
        switch (caseIndex) {
            default:
                com.applovin.exoplayer2.h.q.a_2.e(holder, loader, request, listener);
                return;
            case 0:
                com.applovin.exoplayer2.h.q.a_2.a(holder, loader, request, listener);
                return;
            case 1:
                com.applovin.exoplayer2.h.q.a_2.b(holder, loader, request, listener);
                return;
        }
    }

    /**
     * The request is the third constructor argument but the fourth field, so argument order
     * differs from field order.
     */
    public ExoLoaderRunnable(com.applovin.exoplayer2.h.q.a_2 holder, com.applovin.exoplayer2.h.q loader,
            com.applovin.exoplayer2.h.j object, com.applovin.exoplayer2.h.m listener, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.loader = loader;
        this.request = object;
        this.listener = listener;
    }
}
