/*
 * Supplies either null or an empty set through the Provider interface, chosen by an integer fixed
 * at construction.
 */
package com.valmenex;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class EmptySetProvider implements Provider {
    public final int mode;

    @Override
    public final Object get() {
        // Only mode 0 gives null; every other value, negatives included, gives
        // Collections.emptySet().
        switch (this.mode) {
            case 0:
                return null;
            default:
                return Collections.emptySet();
        }
    }

    public EmptySetProvider(int kind) {
        mode = kind;
    }
}
