package com.valmenex;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

/**
 * Serves two JSON value encoders, selected by kind. Kind 0 expects a String value.
 */
public final class JsonValueEncoder implements ValueEncoder {
    public final int kind;

    public JsonValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object obj, Object obj1) throws IOException {
        switch (this.kind) {
            case 0:
                ((ValueEncoderContext) obj1).add((String) obj);
                return;
            // Any kind other than 0 casts the value to Boolean, so passing a String here throws
            // ClassCastException.
            default:
                ((ValueEncoderContext) obj1).add((Boolean) obj);
                return;
        }
    }

}
