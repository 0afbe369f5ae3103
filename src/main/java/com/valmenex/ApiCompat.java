/*
 * Static one-line wrappers around Android window-cutout and ImageDecoder APIs, so callers can
 * reach them through plain static calls. Each method acts only on the object it is given and keeps
 * no state.
 */
package com.valmenex;

import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.WindowManager;

import java.util.List;

public abstract class ApiCompat {
    public static void doNothing() {
    }

    public static DisplayCutout createDisplayCutout(Rect rect, List list) {
        return new DisplayCutout(rect, list);
    }

    public static void setLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    /**
     * Makes the decoder produce a bitmap in ordinary memory rather than a hardware bitmap, so its
     * pixels can be read.
     */
    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setCutoutAlways(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    /**
     * SHORT_EDGES lets the window extend into cutouts on the short screen edges only, whereas
     * ALWAYS allows every edge.
     */
    public static void setCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
