package com.valmenex;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;

import java.util.concurrent.Semaphore;

/**
 * Kind 0 redraws the layer tree off the main thread; kind 1 invalidates the drawable on it.
 */
public final class LottieDrawableRunnable implements Runnable {

    public final LottieDrawable drawable;
    public final int kind;

    public LottieDrawableRunnable(LottieDrawable drawable, int i) {
        this.kind = i;
        this.drawable = drawable;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                Semaphore semaphore = this.drawable.Q;
                CompositionLayer compositionLayer = this.drawable.u;
                // Without a composition there is nothing to draw, so the run ends quietly.
                if (compositionLayer != null) {
                    try {
                        // The semaphore holds back other users while the progress is applied;
                        // finally releases it even after an interrupt.
                        semaphore.acquire();
                        compositionLayer.s(this.drawable.d.c());
                        if (LottieDrawable.V && this.drawable.O) {
                            // The handler and the invalidate runnable are made once, then reused
                            // for every frame.
                            if (this.drawable.R == null) {
                                this.drawable.R = new Handler(Looper.getMainLooper());
                                LottieDrawable lottieDrawable = this.drawable;
                                lottieDrawable.S = new LottieDrawableRunnable(lottieDrawable, 1);
                            }
                            // Invalidation must happen on the main looper, so the kind 1 runnable
                            // is posted there.
                            this.drawable.R.post(this.drawable.S);
                        }
                    } catch (InterruptedException unused) {
                    } finally {
                        semaphore.release();
                    }
                    return;
                }
                return;
            default:
                boolean ignoredFlag = LottieDrawable.V;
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
