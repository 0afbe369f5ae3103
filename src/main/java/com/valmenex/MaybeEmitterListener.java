package com.valmenex;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.MaybeEmitter;

/**
 * Forwards a task result to the Rx emitter, so the Maybe completes on either outcome.
 * (The served libraries lack firebase-inappmessaging, whose stream manager held these two steps.)
 */
public final class MaybeEmitterListener implements OnSuccessListener, OnFailureListener {

    public final MaybeEmitter emitter;

    public MaybeEmitterListener(MaybeEmitter maybeEmitter) {
        this.emitter = maybeEmitter;
    }

    public final void onFailure(Exception exc) {
        // Passes the task failure on to the emitter.
        this.emitter.onError(exc);
        this.emitter.onComplete();
    }

    public final void onSuccess(Object obj) {
        this.emitter.onSuccess(obj);
        this.emitter.onComplete();
    }
}
