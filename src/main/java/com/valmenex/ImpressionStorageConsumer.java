package com.valmenex;

import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.functions.Consumer;

/**
 * Kind 0 stores an impression list; every other kind treats the value as an error.
 */
public final class ImpressionStorageConsumer
        implements Consumer {
    public final int kind;
    public final ImpressionStorageClient client;

    public ImpressionStorageConsumer(ImpressionStorageClient impressionStorageClient, int kind) {
        this.kind = kind;
        this.client = impressionStorageClient;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                ImpressionStorageClient.c(this.client, (CampaignImpressionList)object);
                return;
            }
            // Kind 0 returns above, so only other kinds reach the error handler; the object must
            // be a Throwable.
            default:
        }
        ImpressionStorageClient.b(this.client, (Throwable)object);
    }
}
