package com.valmenex;

import androidx.room.AutoCloser;

/**
 * Runnable that calls one of two AutoCloser static calls depending on kind.
 */
public final class AutoCloserRunnable implements Runnable {

    public final AutoCloser closer;

    public final int kind;

    public AutoCloserRunnable(AutoCloser autocloser, int kind) {
        this.kind = kind;
        this.closer = autocloser;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AutoCloser.a(closer);
                return;
            default:
                AutoCloser.b(closer);
        }
    }
}
