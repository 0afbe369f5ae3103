package com.valmenex;

import com.google.firebase.inappmessaging.internal.ProtoStorageClient;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Parser;

import java.util.concurrent.Callable;

/**
 * Mode 0 passes input to ProtoStorageClient.b as a Parser; other modes pass it to a as an
 * AbstractMessageLite. Input type must match mode.
 */
public final class ProtoStorageCallable implements Callable {
    public final ProtoStorageClient client;
    public final Object input;
    public final int mode;

    public ProtoStorageCallable(ProtoStorageClient protoStorageClient, Object obj, int mode) {
        this.mode = mode;
        this.client = protoStorageClient;
        this.input = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                return ProtoStorageClient.b(this.client, (Parser) this.input);
            default:
                return ProtoStorageClient.a(this.client, (AbstractMessageLite) this.input);
        }
    }
}
