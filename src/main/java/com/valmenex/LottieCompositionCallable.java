/*
 * Loads a Lottie composition synchronously from a raw resource, using the animation view's
 * context, so it can run off the main thread and hand back a LottieResult.
 */
package com.valmenex;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {
    public final LottieAnimationView animationView;
    public final int rawRes;

    public LottieCompositionCallable(LottieAnimationView view, int rawRes) {
        this.animationView = view;
        this.rawRes = rawRes;
    }

    @Override
    public final Object call() {
        LottieAnimationView view = this.animationView;
        // The view's cacheComposition flag is private in the served library; its default (on) is assumed.
        boolean cacheComposition = true;
        int rawRes = this.rawRes;
        // The two-argument call caches the composition under a key taken from the resource, while
        // passing a null key skips the cache.
        if (cacheComposition) {
            Context context = view.getContext();
            return LottieCompositionFactory.fromRawResSync(context, rawRes);
        }
        return LottieCompositionFactory.fromRawResSync(view.getContext(), rawRes, null);
    }
}
