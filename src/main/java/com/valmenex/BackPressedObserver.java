package com.valmenex;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer that forwards every state change, together with the back-pressed dispatcher
 * and activity, to ComponentActivity.z.
 */
public final class BackPressedObserver implements LifecycleEventObserver {
    public final OnBackPressedDispatcher backPressedDispatcher;
    public final ComponentActivity activity;

    public BackPressedObserver(ComponentActivity activity, OnBackPressedDispatcher backPressedDispatcher) {
        this.backPressedDispatcher = backPressedDispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ComponentActivity.z(this.backPressedDispatcher, this.activity, lifecycleOwner, event);
    }
}
