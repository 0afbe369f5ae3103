package com.valmenex;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;

/**
 * Passes the task's String result and the stored message to MetricsLoggerClient: mode 0 calls c,
 * any other mode calls a.
 */
public final class MetricsSuccessListener implements OnSuccessListener {
    public final MetricsLoggerClient client;
    public final InAppMessage message;
    public final int mode;

    public MetricsSuccessListener(MetricsLoggerClient metricsLoggerClient, InAppMessage inAppMessage, int mode) {
        this.mode = mode;
        this.client = metricsLoggerClient;
        this.message = inAppMessage;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                // The task result must be a String, or the cast fails.
                MetricsLoggerClient.c(this.client, this.message, (String) obj);
                break;
            default:
                MetricsLoggerClient.a(this.client, this.message, (String) obj);
                break;
        }
    }
}
