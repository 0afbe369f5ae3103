package com.valmenex;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lottie listener for one cache key. Case 0 handles success and any other id handles failure, and
 * both clear the key and mark completion.
 */
public final class LottieCompositionListener implements LottieListener {
    public final int caseId;
    public final String cacheKey;
    public final AtomicBoolean completed;

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object result) {
        switch (this.caseId) {
            case 0:
                String key = this.cacheKey;
                LottieComposition lottieComposition = (LottieComposition) result;
                // Removing the key lets later requests for the same composition start a fresh
                // load.
                LottieCompositionFactory.a.remove(key);
                this.completed.set(true);
                // When no entries remain, i(true) is called. That happens only on the call that
                // empties the map.
                if (LottieCompositionFactory.a.size() == 0) {
                    LottieCompositionFactory.i(true);
                    return;
                }
                return;
            default:
                String failedKey = this.cacheKey;
                Throwable error = (Throwable) result;
                LottieCompositionFactory.a.remove(failedKey);
                this.completed.set(true);
                if (LottieCompositionFactory.a.size() == 0) {
                    LottieCompositionFactory.i(true);
                    return;
                }
                return;
        }
    }

    public LottieCompositionListener(String cacheKey, AtomicBoolean completed, int caseId) {
        this.caseId = caseId;
        this.cacheKey = cacheKey;
        this.completed = completed;
    }
}
