/*
 * Holds a CarouselLayoutManager and a mode number and serves as a view layout-change listener.
 * onLayoutChange switches on the mode, and neither the 0 branch nor the default reads the bounds
 * or touches the manager.
 */
package com.valmenex;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

// Both modes ran CarouselLayoutManager's private layout-change lambda (refreshKeylineState), which the served library does not expose.
public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener{
    public final int mode;

    public final CarouselLayoutManager layoutManager;
    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager, int mode) {
        this.mode = mode;
        this.layoutManager = layoutManager;
    }


    @Override
    public void onLayoutChange(View child, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 0:
                break;

            default:
                break;
        }
    }
}
