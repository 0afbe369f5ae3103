package com.valmenex;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer that routes events to ComponentActivity.d for kind 0 or ComponentActivity.A
 * otherwise.
 * (Both are private lambdas of the served ComponentActivity, so the calls are removed.)
 */
public final class ActivityLifecycleObserver implements LifecycleEventObserver {

    public final int kind;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
