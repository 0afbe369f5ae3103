package com.valmenex;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * One object serves two roles: an ExoPlayer-style listener event, using kind, and a side-sheet
 * accessibility action, using target and index.
 * The listener role used AppLovin ExoPlayer classes that Java cannot name (a class and a package share each
 * name), so it does nothing; the side-sheet role runs SideSheetBehavior's own command body.
 */
public final class SideSheetAccessibilityCommand implements AccessibilityViewCommand {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * The argument order (index, kind, target) differs from the field order; swapping the two ints
     * sends events to the wrong handler.
     */
    public SideSheetAccessibilityCommand(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    public final void invoke(Object item) {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            // Any kind other than 0 to 3 is handled by Z.
            default:
                return;
        }
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // In this role the target must be a SideSheetBehavior, and index is passed to it as the
        // state to apply.
        ((SideSheetBehavior) this.target).setState(this.index);
        return true;
    }
}
