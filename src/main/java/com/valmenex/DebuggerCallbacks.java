package com.valmenex;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;

/**
 * Shared callback for three interfaces; each method casts the four stored objects to the types it
 * needs, so the constructor used must match the callback used.
 * The AppLovin debugger interfaces and handlers are obfuscated classes the served SDK does not expose, and
 * firebase-config is not served here, so the callbacks do nothing.
 */
public final class DebuggerCallbacks implements Continuation {

    public final Object handler;
    public final Object secondaryValue;
    public final Object primaryValue;
    public final Object timestamp;

    /**
     * The typed constructor stores its second argument as timestamp, not as primaryValue.
     */
    public DebuggerCallbacks(Object handler, com.applovin.impl.sdk.o timestamp, Object primaryValue, Object secondaryValue) {
        this.handler = handler;
        this.timestamp = timestamp;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    public DebuggerCallbacks(Object handler, Object primaryValue, Object secondaryValue, Object timestamp) {
        this.handler = handler;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.timestamp = timestamp;
    }

    public final void onActivityCreated(Activity activity) {
    }

    public final void onClick(Object clickedItem, Object clickedCell) {
    }

    @Override
    public final Object then(Task task) {
        // Remote config continuation: handler, both tasks and a Date must be supplied through the
        // generic constructor.
        return null;
    }
}
