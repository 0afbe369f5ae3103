package com.valmenex;

/**
 * Runnable that calls one of two AutoCloser static calls depending on kind.
 * AutoCloser is package-private in the served Room, so the closer is kept untyped and the calls are removed.
 */
public final class AutoCloserRunnable implements Runnable {

    public final Object closer;

    public final int kind;

    public AutoCloserRunnable(Object closer, int kind) {
        this.kind = kind;
        this.closer = closer;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                return;
            default:
        }
    }
}
