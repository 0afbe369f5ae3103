package com.valmenex;

import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.WindowManager;

import java.util.List;

/**
 * Thin wrappers around newer-API calls. Callers must check the platform version before using them.
 */
public abstract class ApiCompat {
    public static void doNothing() {
    }

    public static DisplayCutout createDisplayCutout(Rect rect, List list) {
        return new DisplayCutout(rect, list);
    }

    public static void setLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        // 0 is passed as the memory-size policy, set here under the name low-RAM.
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 selects the allocator that this method calls software.
        imageDecoder.setAllocator(1);
    }

    public static void setCutoutAlways(WindowManager.LayoutParams layoutParams) {
        // Cutout mode 3 is the value this method names always.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void setCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
        // Cutout mode 1 is the value this method names short-edges.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
