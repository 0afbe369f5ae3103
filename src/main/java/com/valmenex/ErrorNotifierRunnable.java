package com.valmenex;

/**
 * Carries an exception to one of two handlers on the target once it is run, typically on another
 * thread.
 */
public final class ErrorNotifierRunnable
        implements Runnable {
    public final int kind;
    public final com.applovin.exoplayer2.b.g.a_2 target;
    public final Exception exception;

    public ErrorNotifierRunnable(com.applovin.exoplayer2.b.g.a_2 target, Exception exception, int kind) {
        this.kind = kind;
        this.target = target;
        this.exception = exception;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.applovin.exoplayer2.b.g.a_2.d(this.target, this.exception);
                return;
            // Every kind other than 0 uses the second handler.
            default:
                com.applovin.exoplayer2.b.g.a_2.j(this.target, this.exception);
        }
    }
}
