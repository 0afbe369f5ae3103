package com.valmenex;

/**
 * Picks one of seven listener callbacks by kind and applies it to the event data; kind is fixed at
 * construction.
 * The listener interface and the callbacks are AppLovin ExoPlayer classes that Java cannot name (a class and
 * a package share each name), so the event data is kept untyped and nothing is invoked.
 */
public final class AnalyticsEventForwarder {
    public final int kind;
    public final Object eventData;

    public AnalyticsEventForwarder(Object eventData, int kind) {
        this.kind = kind;
        this.eventData = eventData;
    }

    public final void invoke(Object eventListener) {
        // kind selects which listener callback receives the event
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            // Any kind outside 0 to 5, including negative values, falls through to the last
            // callback.
            default:
        }
    }
}
