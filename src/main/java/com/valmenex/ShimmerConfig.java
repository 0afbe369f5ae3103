package com.valmenex;

/**
 * The settings that ShimmerDrawable draws and animates its shimmer with.
 */
public final class ShimmerConfig {
    public int fixedWidth;
    public int fixedHeight;
    public float widthRatio = 1.0f;
    public float heightRatio = 1.0f;
    /** 0 linear, 1 radial. */
    public int shape;
    /** 0 right to left, 1 bottom to top, 2 left to right, 3 top to bottom (see ShimmerDrawable.draw). */
    public int direction;
    public float tilt = 20.0f;
    /**
     * The four colors pair with the four positions. With these values the band from 0.4 to 0.6 is
     * full white, and both ends fade to alpha 0x4c.
     */
    public int[] colors = {0x4cffffff, 0xffffffff, 0xffffffff, 0x4cffffff};
    public float[] positions = {0.0f, 0.4f, 0.6f, 1.0f};
    public boolean alphaShimmer = true;
    public boolean autoStart = true;
    public boolean clipToChildren = true;
    public int repeatMode = 1;
    public int repeatCount = -1;
    public long repeatDelay;
    public long animationDuration = 1000L;
    public long startDelay;
}
