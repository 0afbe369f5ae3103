package com.valmenex;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

/**
 * Lazy provider; the constructor used decides the kind and the type that value holds.
 * (Both suppliers are private lambdas of FirebaseApp and DefaultHeartBeatController in the served library, so
 * get() returns null.)
 */
public final class ComponentProvider
        implements Provider {
    public final int kind;
    public final Context context;
    public final Object value;

    public ComponentProvider(Context context, String name) {
        this.kind = 1;
        this.context = context;
        this.value = name;
    }

    public ComponentProvider(FirebaseApp app, Context context) {
        this.kind = 0;
        this.value = app;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Every kind except 0 treats value as a String name for the heartbeat controller.
            default: {
            }
            case 0: 
        }
        // Kind 0 treats value as a FirebaseApp.
        return null;
    }
}
