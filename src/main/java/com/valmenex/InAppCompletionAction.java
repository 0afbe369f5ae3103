package com.valmenex;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import io.reactivex.functions.Action;

/**
 * Completion action for in-app message streams; caseIndex 0, 1 and 2 select a display callback,
 * any other value the stream manager.
 */
public final class InAppCompletionAction implements Action {
    public final int caseIndex;

    @Override
    public void run() {
        switch (caseIndex) {
            default:
                InAppMessageStreamManager.C();
                return;
            case 0:
                DisplayCallbacksImpl.k();
                return;
            case 1:
                DisplayCallbacksImpl.g();
                return;
            case 2:
                DisplayCallbacksImpl.e();
                return;
        }
    }

    public InAppCompletionAction(int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
