/*
 * Draws an animated shimmer: a linear or radial gradient shader sized from ShimmerConfig is
 * rotated by the tilt and slid across the bounds by an animator's value. setConfig sets the
 * transfer mode, rebuilds the shader and replaces the animator, restarting it only if the old one
 * was running. onBoundsChange copies the bounds, rebuilds the shader and tries to start the
 * animator. Each frame invalidates the drawable through the shared listener, and draw reads
 * progress, or the animator's value when progress is negative.
 */
package com.valmenex;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public final class ShimmerDrawable
        extends Drawable {
    public ValueAnimator animator;
    /**
     * Copy of the bounds from onBoundsChange; draw sizes its rect and rotation centre from this
     * copy.
     */
    public final Rect bounds = new Rect();
    public ShimmerConfig config;
    public final Matrix matrix = new Matrix();
    /**
     * A negative value means draw takes the animator's value; a value of 0 or more fixes the
     * shimmer at that point.
     */
    public float progress = -1.0f;
    public final Paint paint = new Paint();
    public final DrawableInvalidateListener updateListener = new DrawableInvalidateListener(this);

    public ShimmerDrawable() {
        this.paint.setAntiAlias(true);
    }

    public final void updateShader() {
        Rect drawableBounds = this.getBounds();
        int width = drawableBounds.width();
        int height = drawableBounds.height();
        // Zero-sized bounds or a null config leave any previous shader in place; if none was ever
        // set, draw returns early.
        if (width != 0 && height != 0) {
            ShimmerConfig config = this.config;
            if (config != null) {
                int shaderWidth = config.fixedWidth;
                // A fixed size of 0 or less falls back to the ratio, e.g. widthRatio 0.5 on a 200
                // px wide drawable gives 100.
                if (shaderWidth <= 0) {
                    shaderWidth = Math.round(config.widthRatio * width);
                }
                int shaderHeight = config.fixedHeight;
                if (shaderHeight <= 0) {
                    shaderHeight = Math.round(config.heightRatio * height);
                }
                Shader shader;
                if (config.shape != 1) {
                    int direction = config.direction;
                    // Directions 1 and 3 run the gradient along y and the others along x, matching
                    // the axis that draw moves along.
                    boolean vertical = direction == 1 || direction == 3;
                    float endX = vertical ? 0 : shaderWidth;
                    float endY = vertical ? shaderHeight : 0;
                    shader = new LinearGradient(0.0f, 0.0f, endX, endY, config.colors, config.positions, Shader.TileMode.CLAMP);
                } else {
                    // The radius is the larger side divided by root 2, e.g. a 100 by 60 shader
                    // gives about 70.7.
                    shader = new RadialGradient(shaderWidth / 2.0f, shaderHeight / 2.0f,
                            (float) (Math.max(shaderWidth, shaderHeight) / Math.sqrt(2.0)),
                            config.colors, config.positions, Shader.TileMode.CLAMP);
                }
                this.paint.setShader(shader);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        ShimmerConfig config = this.config;
        if (config == null) {
            return;
        }
        Paint paint = this.paint;
        if (paint.getShader() == null) {
            return;
        }
        float tiltTan = (float) Math.tan(Math.toRadians(config.tilt));
        Rect bounds = this.bounds;
        // The travel distances grow with the tilt: with tilt 20, tan is about 0.364, so a 100 by
        // 50 rect gives translateHeight about 86.4 and translateWidth about 118.2.
        float translateHeight = bounds.width() * tiltTan + bounds.height();
        float translateWidth = tiltTan * bounds.height() + bounds.width();
        float animatedValue = this.progress;
        float dx = 0.0f;
        if (animatedValue < 0.0f) {
            ValueAnimator animator = this.animator;
            // With neither progress nor an animator, the position is 0.
            animatedValue = animator != null ? (Float) animator.getAnimatedValue() : 0.0f;
        }
        // Moves the gradient across the bounds along the configured direction
        int direction = config.direction;
        float dy;
        // Direction 1 and direction 3 move along y with swapped start and end; direction 2 and any
        // other value move along x, also with swapped ends.
        if (direction != 1) {
            if (direction != 2) {
                if (direction == 3) {
                    dy = MiscHelpers.lerpScaled(-translateHeight, translateHeight, animatedValue, translateHeight);
                } else {
                    float end = -translateWidth;
                    dx = MiscHelpers.lerpScaled(translateWidth, end, animatedValue, end);
                    dy = 0.0f;
                }
            } else {
                dx = MiscHelpers.lerpScaled(-translateWidth, translateWidth, animatedValue, translateWidth);
                dy = 0.0f;
            }
        } else {
            float end = -translateHeight;
            dy = MiscHelpers.lerpScaled(translateHeight, end, animatedValue, end);
        }
        Matrix matrix = this.matrix;
        matrix.reset();
        // preTranslate makes the translation apply before the rotation about the centre, so the
        // band slides along its own axis and is then tilted.
        matrix.setRotate(config.tilt, bounds.width() / 2.0f, bounds.height() / 2.0f);
        matrix.preTranslate(dx, dy);
        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(bounds, paint);
    }

    public final void setConfig(ShimmerConfig config) {
        this.config = config;
        if (config != null) {
            // DST_IN masks the existing content by the gradient's alpha, while SRC_IN paints the
            // gradient colours only where content is already drawn.
            this.paint.setXfermode(new PorterDuffXfermode(this.config.alphaShimmer ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
        }
        this.updateShader();
        if (this.config != null) {
            boolean started;
            // The old animator is cancelled and detached so that only one animator drives
            // invalidation; its started state carries over to the new one.
            if (this.animator != null) {
                started = this.animator.isStarted();
                this.animator.cancel();
                this.animator.removeAllUpdateListeners();
            } else {
                started = false;
            }
            float[] values = new float[2];
            values[0] = 0.0f;
            ShimmerConfig current = this.config;
            // The end value exceeds 1 by the delay's share, e.g. duration 1000 and repeatDelay 400
            // give 0 to 1.4 over 1400 ms, so the last 400 ms cover values above 1.
            values[1] = (float) current.repeatDelay / current.animationDuration + 1.0f;
            this.animator = ValueAnimator.ofFloat(values);
            this.animator.setInterpolator(new LinearInterpolator());
            this.animator.setRepeatMode(this.config.repeatMode);
            this.animator.setStartDelay(this.config.startDelay);
            this.animator.setRepeatCount(this.config.repeatCount);
            this.animator.setDuration(this.config.animationDuration + this.config.repeatDelay);
            this.animator.addUpdateListener(this.updateListener);
            if (started) {
                this.animator.start();
            }
        }
        this.invalidateSelf();
    }

    public final void startAnimation() {
        ValueAnimator animator = this.animator;
        if (animator != null && !animator.isStarted()) {
            ShimmerConfig config = this.config;
            // Starting needs autoStart and an attached callback, so a drawable that is not yet
            // attached stays still until a later bounds change calls this again.
            if (config != null && config.autoStart && this.getCallback() != null) {
                this.animator.start();
            }
        }
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        ShimmerConfig config = this.config;
        // A null config or one with neither flag reports OPAQUE; clipToChildren or alphaShimmer
        // report TRANSLUCENT.
        return config != null && (config.clipToChildren || config.alphaShimmer) ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.bounds.set(rect);
        this.updateShader();
        this.startAnimation();
    }
}
