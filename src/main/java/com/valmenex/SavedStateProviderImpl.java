package com.valmenex;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

/**
 * Saved-state provider whose kind picks the owner type: 0 casts owner to FragmentActivity,
 * anything else to FragmentManager.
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
                bundle = FragmentActivity.E((FragmentActivity) owner);
                break;
            default:
                bundle = FragmentManager.e((FragmentManager) owner);
                break;
        }
        return bundle;
    }
}
