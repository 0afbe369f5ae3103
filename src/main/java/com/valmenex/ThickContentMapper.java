package com.valmenex;

import io.reactivex.functions.Function;

// firebase-inappmessaging is not served here, so the stream manager is kept untyped and both mappings return null.
public final class ThickContentMapper implements Function {
    public final int mode;

    public final Object streamManager;

    public final String campaignId;

    public ThickContentMapper(Object streamManager, String id, int mode) {
        this.mode = mode;
        this.streamManager = streamManager;
        campaignId = id;
    }

    @Override
    public Object apply(Object thickContent) {
        // Both modes return null, and an RxJava 2 map step rejects null by signalling a
        // NullPointerException.
        switch (mode) {
            case 0:
                return null;
            default:
                return null;
        }
    }
}
