package com.valmenex;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lottie listener for one cache key. Case 0 handles success and any other id handles failure, and
 * both clear the key and mark completion.
 * (The task cache and its idle listeners are private in the served LottieCompositionFactory, so only the
 * completion flag is set.)
 */
public final class LottieCompositionListener implements LottieListener {
    public final int caseId;
    public final String cacheKey;
    public final AtomicBoolean completed;

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object result) {
        switch (this.caseId) {
            case 0:
                LottieComposition lottieComposition = (LottieComposition) result;
                this.completed.set(true);
                return;
            default:
                Throwable error = (Throwable) result;
                this.completed.set(true);
                return;
        }
    }

    public LottieCompositionListener(String cacheKey, AtomicBoolean completed, int caseId) {
        this.caseId = caseId;
        this.cacheKey = cacheKey;
        this.completed = completed;
    }
}
