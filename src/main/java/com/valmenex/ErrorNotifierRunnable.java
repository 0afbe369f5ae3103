package com.valmenex;

/**
 * Carries an exception to one of two handlers on the target once it is run, typically on another
 * thread.
 * Both handlers belong to com.applovin.exoplayer2.b.g.a, which Java cannot name (a class and a package share
 * the name b.g), so the calls are removed and the target is kept untyped.
 */
public final class ErrorNotifierRunnable
        implements Runnable {
    public final int kind;
    public final Object target;
    public final Exception exception;

    public ErrorNotifierRunnable(Object target, Exception exception, int kind) {
        this.kind = kind;
        this.target = target;
        this.exception = exception;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                return;
            // Every kind other than 0 uses the second handler.
            default:
        }
    }
}
