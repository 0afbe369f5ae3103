package com.valmenex;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

/**
 * Forwards one kind of activity-level change to the fragment manager: 0 configuration, 1 an
 * Integer value, 2 multi-window, any other value picture-in-picture.
 * The dispatch helpers are package-private in the served FragmentManager, so the calls are removed.
 */
public final class FragmentManagerCallback implements Consumer {
    public final int kind;
    public final FragmentManager manager;

    public FragmentManagerCallback(FragmentManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void accept(Object value) {
        // The cast must match the kind; a mismatched value throws ClassCastException.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
