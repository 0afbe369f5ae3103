package com.valmenex;

import io.reactivex.functions.Function;

/**
 * RxJava Function whose kind selects between two InAppMessageStreamManager calls; the input must
 * be a Boolean or the cast fails.
 * firebase-inappmessaging is not served here, so the content is kept untyped and both calls return null.
 */
public final class InAppMessageFunction implements Function {

    public final Object content;
    public final int kind;

    public InAppMessageFunction(Object thickContent, int kind) {
        this.kind = kind;
        this.content = thickContent;
    }

    public final Object apply(Object bool) {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }
}
