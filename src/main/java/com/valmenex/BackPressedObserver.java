package com.valmenex;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer that forwards every state change, together with the back-pressed dispatcher
 * and activity, to ComponentActivity.z.
 * ComponentActivity.z is an R8-private helper that the served library does not expose, so the call is
 * removed and the observer does nothing.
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
    }
}
