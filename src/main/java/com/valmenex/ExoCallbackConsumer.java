package com.valmenex;

/**
 * Listener callback that forwards the held holder and tag; caseIndex 0 routes to E, any other
 * value to c.
 * The listener interface and the handlers are AppLovin ExoPlayer classes that Java cannot name (a class and a
 * package share each name), so the holder is kept untyped and nothing is invoked.
 */
public final class ExoCallbackConsumer {
    public final int caseIndex;

    public final Object holder;
    public final String tag;

    public final void invoke(Object eventListener) {
        switch (caseIndex) {
            default:
                return;
            case 0:
                return;
        }
    }

    public ExoCallbackConsumer(Object holder, String tag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.tag = tag;
    }
}
