package com.valmenex;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Serves as both a success continuation and a plain continuation on remote config tasks.
 */
public final class RemoteConfigContinuation implements SuccessContinuation, Continuation {

    public final FirebaseRemoteConfig config;

    public RemoteConfigContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    public final Task then(Object obj) {
        // Reached only on success, so the Void result is just a signal.
        return FirebaseRemoteConfig.f(this.config, (Void) obj);
    }

    public final Object then(Task task) {
        // Gets the whole task, failed ones included, and leaves error handling to the target.
        return FirebaseRemoteConfig.i(this.config, task);
    }
}
