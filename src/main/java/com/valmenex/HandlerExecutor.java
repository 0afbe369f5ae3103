/*
 * Executor that posts each runnable to the given Handler, so tasks run on that handler's looper
 * thread in the order they were posted.
 */
package com.valmenex;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        // The boolean returned by post is ignored, so a rejected post is silently dropped.
        this.handler.post(runnable);
    }
}
