/*
 * Animator update listener that invalidates the ShimmerDrawable on each frame, so draw re-reads
 * the animator's value.
 */
package com.valmenex;

import android.animation.ValueAnimator;

public final class DrawableInvalidateListener
        implements ValueAnimator.AnimatorUpdateListener {
    public final ShimmerDrawable drawable;

    public DrawableInvalidateListener(ShimmerDrawable shimmerDrawable) {
        this.drawable = shimmerDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.drawable.invalidateSelf();
    }
}
