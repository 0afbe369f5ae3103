package com.valmenex;

import io.reactivex.functions.Action;

/**
 * Kind 0 uses the d handler and every other kind the e handler, both on the same client and list.
 * firebase-inappmessaging is not served here, so the client and list are kept untyped and both handlers are removed.
 */
public final class ImpressionActionRunnable
        implements Action {
    public final int kind;
    public final Object client;
    public final Object impressions;

    public ImpressionActionRunnable(Object impressionStorageClient, Object campaignImpressionList, int kind) {
        this.kind = kind;
        this.client = impressionStorageClient;
        this.impressions = campaignImpressionList;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Placed first in the switch, but it applies only to kinds other than 0.
            default: {
                return;
            }
            case 0: 
        }
    }
}
