package com.valmenex;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * Serves as both a success continuation and a plain continuation on remote config tasks.
 * firebase-config is not served here, so the config is kept untyped and both continuations return null.
 */
public final class RemoteConfigContinuation implements SuccessContinuation, Continuation {

    public final Object config;

    public RemoteConfigContinuation(Object config) {
        this.config = config;
    }

    public final Task then(Object result) {
        // Reached only on success, so the Void result is just a signal.
        return null;
    }

    public final Object then(Task task) {
        // Gets the whole task, failed ones included, and leaves error handling to the target.
        return null;
    }
}
