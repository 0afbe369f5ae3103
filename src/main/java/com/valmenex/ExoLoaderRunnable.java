package com.valmenex;

/**
 * Runs one of three loader notifications on the same four objects; caseIndex 0 calls a, 1 calls b,
 * anything else calls e.
 * The holder, loader, listener and request are AppLovin ExoPlayer classes that Java cannot name (the class
 * com.applovin.exoplayer2.h hides their package), so they are kept untyped and nothing is notified.
 */
public final class ExoLoaderRunnable implements Runnable {
    public final int caseIndex;

    public final Object holder;
    public final Object loader;
    public final Object listener;
    public final Object request;

    @Override
    public final void run() {
        switch (caseIndex) {
            default:
                return;
            case 0:
                return;
            case 1:
                return;
        }
    }

    /**
     * The request is the third constructor argument but the fourth field, so argument order
     * differs from field order.
     */
    public ExoLoaderRunnable(Object holder, Object loader,
            Object request, Object listener, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.loader = loader;
        this.request = request;
        this.listener = listener;
    }
}
