/*
 * Adapts an AndroidX unhandled-key listener to the platform View.OnUnhandledKeyEventListener,
 * which exists from Android 9, by forwarding each call and its result unchanged.
 */
package com.valmenex;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class UnhandledKeyEventAdapter implements View.OnUnhandledKeyEventListener {
    public final ViewCompat.OnUnhandledKeyEventListenerCompat compatListener;

    public UnhandledKeyEventAdapter(ViewCompat.OnUnhandledKeyEventListenerCompat onUnhandledKeyEventListenerCompat) {
        this.compatListener = onUnhandledKeyEventListenerCompat;
    }

    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        // Returning true marks the key event as consumed, which stops further unhandled-key
        // dispatch to other listeners.
        return this.compatListener.onUnhandledKeyEvent(view, keyEvent);
    }
}
