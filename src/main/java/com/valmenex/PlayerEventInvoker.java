package com.valmenex;

// The listener interface and the handlers are AppLovin ExoPlayer classes that Java cannot name (a class and a
// package share each name), so the target is kept untyped and nothing is invoked.
public final class PlayerEventInvoker {
    public final int mode;

    public final Object target;

    public final int windowIndex;

    public final long positionUs;
    public final long durationUs;

    public PlayerEventInvoker(Object target, int index, long posUs, long durUs, int mode) {
        this.mode = mode;
        this.target = target;
        windowIndex = index;
        positionUs = posUs;
        durationUs = durUs;
    }

    /**
     * Both modes are empty, so neither the listener nor the stored index, position or duration is
     * read.
     */
    public void invoke(Object listener) {
        switch (mode) {
            case 0:
                break;

            default:
                break;
        }
    }
}
