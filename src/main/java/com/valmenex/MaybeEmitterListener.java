package com.valmenex;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import io.reactivex.MaybeEmitter;

/**
 * Forwards a task result to the Rx emitter, so the Maybe completes on either outcome.
 */
public final class MaybeEmitterListener implements OnSuccessListener, OnFailureListener {

    public final MaybeEmitter emitter;

    public MaybeEmitterListener(MaybeEmitter maybeEmitter) {
        this.emitter = maybeEmitter;
    }

    public final void onFailure(Exception exc) {
        // Passes the task failure on to the emitter.
        InAppMessageStreamManager.t(this.emitter, exc);
    }

    public final void onSuccess(Object obj) {
        InAppMessageStreamManager.G(this.emitter, obj);
    }
}
