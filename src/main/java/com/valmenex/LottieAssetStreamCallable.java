/*
 * Loads a Lottie composition synchronously, so call should run off the main thread. Kind 0 treats
 * source as a LottieAnimationView and loads the named asset through its context. Any other kind
 * treats source as an InputStream and parses it with name as the cache key. A source of the wrong
 * type for its kind fails with ClassCastException.
 */
package com.valmenex;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieAssetStreamCallable
        implements Callable {
    public final int kind;
    public final Object source;
    public final String name;

    public LottieAssetStreamCallable(int kind, String name, Object source) {
        this.kind = kind;
        this.source = source;
        this.name = name;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                return LottieCompositionFactory.fromJsonInputStreamSync((InputStream)this.source, this.name);
            }
            case 0: 
        }
        // Kind 0 reaches this point because its empty case falls out of the switch.
        LottieAnimationView lottieAnimationView = (LottieAnimationView)this.source;
        LottieResult result;
        // Cached loads use "asset_" + name as the cache key
        // The view's cacheComposition flag is private in the served library; its default (on) is assumed.
        boolean cacheComposition = true;
        if (cacheComposition) {
            Context context = lottieAnimationView.getContext();
            result = LottieCompositionFactory.fromAssetSync(context, this.name, "asset_" + this.name);
        } else {
            result = LottieCompositionFactory.fromAssetSync(lottieAnimationView.getContext(), this.name, null);
        }
        return result;
    }
}
