/*
 * Loads a Lottie composition from a raw resource synchronously when called as a Callable task. It
 * returns the result of fromRawResSync for the given resource id and cache key.
 */
package com.valmenex;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class LottieCompositionLoader implements Callable {
    public final String cacheKey;

    public final int rawRes;

    public final Context appContext;

    public final WeakReference contextRef;

    public LottieCompositionLoader(WeakReference contextRef, Context context, int rawRes, String cacheKey) {
        this.contextRef = contextRef;

        appContext = context;

        this.rawRes = rawRes;

        this.cacheKey = cacheKey;
    }

    @Override
    public Object call() {

        // Prefers the weakly held context and falls back to the strongly held one once that
        // reference has been cleared.
        Context ctx = (Context)contextRef.get();
        if (ctx == null) {
            ctx = appContext;
        }

        return LottieCompositionFactory.fromRawResSync(ctx, rawRes, cacheKey);
    }
}
