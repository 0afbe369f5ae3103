package com.valmenex;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.savedstate.SavedStateRegistry;

/**
 * Lifecycle observer that forwards every state change either to NavController (kind 0) or, for any
 * other kind, to SavedStateRegistry.
 * (Both are private lambdas of the served NavController and SavedStateRegistry, so the calls are removed.)
 */
public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
