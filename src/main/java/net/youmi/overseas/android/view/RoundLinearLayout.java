package net.youmi.overseas.android.view;

import android.graphics.Canvas;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    protected RoundLinearLayout() {
        super(null);
    }

    /**
     * Drawing is passed unchanged to LinearLayout; final stops subclasses from overriding it.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
