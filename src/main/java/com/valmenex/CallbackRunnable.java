package com.valmenex;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Runnable that passes value to a font callback when kind is 0, otherwise to a SideSheetBehavior;
 * target must match that type.
 * (SideSheetBehavior's settling lambda is private in the served library, so the second kind does nothing.)
 */
public final class CallbackRunnable implements Runnable {

    public final Object target;

    public final int value;

    public final int kind;

    public CallbackRunnable(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                ((ResourcesCompat.FontCallback) target).onFontRetrievalFailed(value);
                break;
            default:
                break;
        }
    }
}
