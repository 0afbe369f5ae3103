package com.valmenex;

/**
 * Modes 0, 1 and 2 call a_2.G, R and s, and any other mode calls j0, each with the stored listener
 * and event time.
 * The listener interface and the handlers are AppLovin ExoPlayer classes that Java cannot name (a class and a
 * package share each name), so the listener is kept untyped and nothing is invoked.
 */
public final class ForwardingCallback {
    public final com.applovin.exoplayer2.c.e eventTime;
    public final Object listener;
    public final int mode;

    public ForwardingCallback(Object listener, int mode, com.applovin.exoplayer2.c.e eventTime) {
        this.mode = mode;
        this.listener = listener;
        this.eventTime = eventTime;
    }

    public final void invoke(Object eventListener) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }
}
