package com.valmenex;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

/**
 * Saved-state provider whose kind picks the owner type: 0 casts owner to FragmentActivity,
 * anything else to FragmentManager.
 * (Both save helpers are package-private in the served fragment library, so no state is saved.)
 */
public final class SavedStateProviderImpl implements SavedStateRegistry.SavedStateProvider {

    public final Object owner;

    public final int kind;

    public SavedStateProviderImpl(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public Bundle saveState() {
        Bundle bundle;
        switch (kind) {
            case 0:
                bundle = null;
                break;
            default:
                bundle = null;
                break;
        }
        return bundle;
    }
}
