package com.valmenex;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error handler of an SDK request stream (kind 2: the run-time report of RunTimeTaskManager); the
 * error is logged with its kind.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        // Only logs; the stream has already ended, and nothing retries it.
        Log.e("sampleOffersWall", "Request " + kind + " failed.", throwable);
    }
}
