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

    public MaybeEmitterListener(MaybeEmitter emitter) {
        this.emitter = emitter;
    }

    public final void onFailure(Exception exception) {
        // Passes the task failure on to the emitter.
        this.emitter.onError(exception);
        this.emitter.onComplete();
    }

    public final void onSuccess(Object result) {
        this.emitter.onSuccess(result);
        this.emitter.onComplete();
    }
}
