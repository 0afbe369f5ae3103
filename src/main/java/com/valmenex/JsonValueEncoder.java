/*
 * Firebase ValueEncoder that writes one value into the encoder context, as a String or a Boolean
 * depending on the kind fixed at construction.
 */
package com.valmenex;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class JsonValueEncoder implements ValueEncoder {
    public final int kind;

    public JsonValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        // Kind 0 casts the value to String; every other kind casts it to Boolean. A value of the
        // wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ValueEncoderContext) context).add((String) value);
                return;
            default:
                ((ValueEncoderContext) context).add((Boolean) value);
                return;
        }
    }

}
