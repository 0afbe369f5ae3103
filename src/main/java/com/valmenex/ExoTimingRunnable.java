package com.valmenex;

/**
 * Deferred call carrying a tag and two long values. Mode 0 and other modes expect different target
 * types, so target must match mode or the cast fails.
 * Both targets are AppLovin ExoPlayer classes that Java cannot name (b.g.a and m.n.a), so the calls are removed.
 */
public final class ExoTimingRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final long t;
    public final long t2;
    public final String tag;

    /**
     * Arguments are in a different order from the fields: tag comes before both times.
     */
    public ExoTimingRunnable(Object target, String tag, long t, long t2, int mode) {
        this.mode = mode;
        this.target = target;
        this.tag = tag;
        this.t = t;
        this.t2 = t2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
