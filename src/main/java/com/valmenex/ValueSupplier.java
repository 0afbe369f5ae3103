package com.valmenex;

import com.applovin.exoplayer2.common.base.Supplier;

/**
 * A lazy supplier whose kind picks which factory turns the stored value into a result.
 */
public final class ValueSupplier implements Supplier {
    public final int kind;
    public final int value;

    public ValueSupplier(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        // Kind 0 calls d; any other kind calls c.
        switch (this.kind) {
            case 0:
            default:
        }
        // Both factories are package-private in com.applovin.exoplayer2.f.a, a class Java cannot
        // even name (the class com.applovin.exoplayer2.f hides that package), so no value is made.
        return null;
    }
}
