package com.valmenex;

/**
 * The argument order of the constructor decides which callback is used; count and elapsed are
 * passed unchanged.
 * The listener interface and the handlers are AppLovin ExoPlayer classes that Java cannot name (a class and a
 * package share each name), so the data is kept untyped and nothing is invoked.
 */
public final class TimedEventForwarder {
    public final int kind;
    public final Object eventData;
    public final int count;
    public final long elapsed;

    /**
     * The (int, long) order selects kind 1.
     */
    public TimedEventForwarder(Object eventData, int count, long elapsed) {
        this.kind = 1;
        this.eventData = eventData;
        this.count = count;
        this.elapsed = elapsed;
    }

    /**
     * The (long, int) order selects kind 0.
     */
    public TimedEventForwarder(Object eventData, long elapsed, int count) {
        this.kind = 0;
        this.eventData = eventData;
        this.elapsed = elapsed;
        this.count = count;
    }

    public final void invoke(Object eventListener) {
        switch (this.kind) {
            case 0: {
                return;
            }
            // Every kind other than 0 goes to the second callback.
            default:
        }
    }
}
