package com.valmenex;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;

/**
 * Shared callback for three interfaces; each method casts the four stored objects to the types it
 * needs, so the constructor used must match the callback used.
 */
public final class DebuggerCallbacks implements com.applovin.impl.sdk.utils.b_2.a_2, com.applovin.impl.mediation.debugger.ui.d.d.a_2, Continuation {

    public final Object handler;
    public final Object secondaryValue;
    public final Object primaryValue;
    public final Object timestamp;

    /**
     * The typed constructor stores its second argument as timestamp, not as primaryValue.
     */
    public DebuggerCallbacks(com.applovin.impl.mediation.debugger.ui.a.a_2 handler, com.applovin.impl.sdk.o timestamp, com.applovin.impl.mediation.debugger.b.a.a_2 primaryValue, com.applovin.impl.mediation.debugger.b.a.b_2 secondaryValue) {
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

    @Override
    public final void onActivityCreated(Activity activity) {
        // Casts handler to ui.d.c_2, while the typed constructor accepts ui.a.a_2; a mismatch
        // throws ClassCastException.
        com.applovin.impl.mediation.debugger.ui.a.a_2.c((com.applovin.impl.mediation.debugger.ui.d.c_2) handler, (com.applovin.impl.mediation.debugger.b.a.a_2) primaryValue, (com.applovin.impl.mediation.debugger.b.a.b_2) secondaryValue, (com.applovin.impl.sdk.o) timestamp, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 clickedItem, com.applovin.impl.mediation.debugger.ui.d.c_2 clickedCell) {
        com.applovin.impl.mediation.debugger.ui.a.a_2.b((com.applovin.impl.mediation.debugger.ui.a.a_2) handler, (com.applovin.impl.sdk.o) timestamp, (com.applovin.impl.mediation.debugger.b.a.a_2) primaryValue, (com.applovin.impl.mediation.debugger.b.a.b_2) secondaryValue, clickedItem, clickedCell);
    }

    @Override
    public final Object then(Task task) {
        // Remote config continuation: handler, both tasks and a Date must be supplied through the
        // generic constructor.
        return ConfigFetchHandler.a((ConfigFetchHandler) handler, (Task) primaryValue, (Task) secondaryValue, (Date) timestamp, task);
    }
}
