package com.valmenex;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Parser;

import java.util.concurrent.Callable;

/**
 * Mode 0 passes input to ProtoStorageClient.b as a Parser; other modes pass it to a as an
 * AbstractMessageLite. Input type must match mode.
 * firebase-inappmessaging's ProtoStorageClient is not served here, so the client is kept untyped and nothing is read or written.
 */
public final class ProtoStorageCallable implements Callable {
    public final Object client;
    public final Object input;
    public final int mode;

    public ProtoStorageCallable(Object protoStorageClient, Object input, int mode) {
        this.mode = mode;
        this.client = protoStorageClient;
        this.input = input;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
            default:
        }
        return null;
    }
}
