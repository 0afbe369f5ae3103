package com.valmenex;

/**
 * One Runnable type that covers two GaugeManager actions for the same session and process state,
 * selected by kind.
 * firebase-perf is not served here, so the manager and state are kept untyped and both actions are removed.
 */
public final class GaugeTask implements Runnable {
    public final int kind;
    public final Object gaugeManager;
    public final String sessionId;
    public final Object processState;

    public GaugeTask(Object gaugeManager, String sessionId, Object processState, int kind) {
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
                return;
            default:
                return;
        }
    }
}
