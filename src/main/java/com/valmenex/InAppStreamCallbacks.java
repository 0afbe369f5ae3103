package com.valmenex;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * One object serves as both an Rx Function and an Rx Consumer for the stream manager. caseId
 * chooses the handler for each role independently.
 * firebase-inappmessaging is not served here, so the manager is kept untyped, apply returns null and accept
 * does nothing.
 */
public final class InAppStreamCallbacks implements Consumer, Function {
    public final int caseId;
    public final Object manager;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        switch (this.caseId) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        switch (this.caseId) {
            case 0:
                return;
            default:
                return;
        }
    }

    public InAppStreamCallbacks(Object inAppMessageStreamManager, int caseId) {
        this.caseId = caseId;
        this.manager = inAppMessageStreamManager;
    }
}
