package com.valmenex;

import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.functions.Action;

/**
 * Kind 0 uses the d handler and every other kind the e handler, both on the same client and list.
 */
public final class ImpressionActionRunnable
        implements Action {
    public final int kind;
    public final ImpressionStorageClient client;
    public final CampaignImpressionList impressions;

    public ImpressionActionRunnable(ImpressionStorageClient impressionStorageClient, CampaignImpressionList campaignImpressionList, int kind) {
        this.kind = kind;
        this.client = impressionStorageClient;
        this.impressions = campaignImpressionList;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Placed first in the switch, but it applies only to kinds other than 0.
            default: {
                ImpressionStorageClient.e(this.client, this.impressions);
                return;
            }
            case 0: 
        }
        ImpressionStorageClient.d(this.client, this.impressions);
    }
}
