package com.valmenex;

/**
 * The SDK instance whose offer sync timer (SyncCountDownTimer) runs: the timer syncs through its
 * context and clears its timer when it ends.
 */
public final class TimerOwner {
    public final ValmeNex sdk;

    public TimerOwner(ValmeNex sdk) {
        // Holds the SDK itself, so the timer reads its current context and timer when it runs.
        this.sdk = sdk;
    }
}
