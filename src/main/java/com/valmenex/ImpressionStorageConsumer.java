package com.valmenex;

import io.reactivex.functions.Consumer;

/**
 * Kind 0 stores an impression list; every other kind treats the value as an error.
 * firebase-inappmessaging is not served here, so the client is kept untyped and neither value is handled.
 */
public final class ImpressionStorageConsumer
        implements Consumer {
    public final int kind;
    public final Object client;

    public ImpressionStorageConsumer(Object impressionStorageClient, int kind) {
        this.kind = kind;
        this.client = impressionStorageClient;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                return;
            }
            default:
        }
    }
}
