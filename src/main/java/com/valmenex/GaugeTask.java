package com.valmenex;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

/**
 * One Runnable type that covers two GaugeManager actions for the same session and process state,
 * selected by kind.
 */
public final class GaugeTask implements Runnable {
    public final int kind;
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final ApplicationProcessState processState;

    public GaugeTask(GaugeManager gaugeManager, String sessionId, ApplicationProcessState processState, int kind) {
        this.kind = kind;
        this.gaugeManager = gaugeManager;
        this.sessionId = sessionId;
        this.processState = processState;
    }

    @Override 
    public void run() {
        // Only kind 0 selects c. Every other value falls through to a, so an unknown kind is not
        // an error.
        switch (this.kind) {
            case 0:
                GaugeManager.c(this.gaugeManager, this.sessionId, this.processState);
                return;
            default:
                GaugeManager.a(this.gaugeManager, this.sessionId, this.processState);
                return;
        }
    }
}
