package com.valmenex;

import android.graphics.drawable.Drawable;

import com.airbnb.lottie.LottieDrawable;

/**
 * Kind 0 redraws the layer tree off the main thread; kind 1 invalidates the drawable on it.
 * The drawable's lock, layer, animator and main-thread handler are private in the served LottieDrawable, so
 * kind 0 no longer redraws anything.
 */
public final class LottieDrawableRunnable implements Runnable {

    public final LottieDrawable drawable;
    public final int kind;

    public LottieDrawableRunnable(LottieDrawable drawable, int kind) {
        this.kind = kind;
        this.drawable = drawable;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                return;
            default:
                Drawable.Callback callback = this.drawable.getCallback();
                // With no callback attached there is nothing to invalidate.
                if (callback != null) {
                    callback.invalidateDrawable(this.drawable);
                    return;
                }
                return;
        }
    }
}
