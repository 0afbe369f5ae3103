package com.valmenex;

import io.reactivex.functions.Action;

/**
 * Completion action for in-app message streams; caseIndex 0, 1 and 2 select a display callback,
 * any other value the stream manager.
 * firebase-inappmessaging is not served here, so the four actions are removed.
 */
public final class InAppCompletionAction implements Action {
    public final int caseIndex;

    @Override
    public void run() {
        switch (caseIndex) {
            default:
                return;
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
        }
    }

    public InAppCompletionAction(int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
