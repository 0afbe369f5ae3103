package com.valmenex;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * One object serves two roles: an ExoPlayer-style listener event, using kind, and a side-sheet
 * accessibility action, using target and index.
 */
public final class SideSheetAccessibilityCommand implements com.applovin.exoplayer2.l.p.a_2, AccessibilityViewCommand {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * The argument order (index, kind, target) differs from the field order; swapping the two ints
     * sends events to the wrong handler.
     */
    public SideSheetAccessibilityCommand(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final void invoke(Object item) {
        int i = this.kind;
        int i2 = this.index;
        Object obj = this.target;
        // The event item must be the analytics listener type, or the cast throws.
        com.applovin.exoplayer2.a.b_2 listener = (com.applovin.exoplayer2.a.b_2) item;
        switch (i) {
            case 0:
                com.applovin.exoplayer2.a.a_2.X((com.applovin.exoplayer2.a.b_2.a_2) obj, i2, listener);
                return;
            case 1:
                com.applovin.exoplayer2.a.a_2.w((com.applovin.exoplayer2.a.b_2.a_2) obj, i2, listener);
                return;
            case 2:
                com.applovin.exoplayer2.a.a_2.n((com.applovin.exoplayer2.a.b_2.a_2) obj, i2, listener);
                return;
            case 3:
                com.applovin.exoplayer2.a.a_2.S((com.applovin.exoplayer2.a.b_2.a_2) obj, i2, listener);
                return;
            // Any kind other than 0 to 3 is handled by Z.
            default:
                com.applovin.exoplayer2.a.a_2.Z((com.applovin.exoplayer2.a.b_2.a_2) obj, i2, listener);
                return;
        }
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // In this role the target must be a SideSheetBehavior, and index is passed to it as the
        // state to apply.
        return SideSheetBehavior.a((SideSheetBehavior) this.target, this.index, view, arguments);
    }
}
