package com.valmenex;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Passes the task's String result and the stored message to MetricsLoggerClient: mode 0 calls c,
 * any other mode calls a.
 * firebase-inappmessaging is not served here, so the client and message are kept untyped and nothing is logged.
 */
public final class MetricsSuccessListener implements OnSuccessListener {
    public final Object client;
    public final Object message;
    public final int mode;

    public MetricsSuccessListener(Object metricsLoggerClient, Object inAppMessage, int mode) {
        this.mode = mode;
        this.client = metricsLoggerClient;
        this.message = inAppMessage;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
