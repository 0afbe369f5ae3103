/*
 * ThreadLocal whose per-thread starting value comes from a supplier, called the first time each
 * thread reads the value without having set it.
 */
package com.valmenex;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {
    public final Supplier supplier;

    public SupplierThreadLocal(ValueSupplier supplier) {
        // The method reference adapts the ValueSupplier to java.util.function.Supplier, so
        // initialValue calls its get.
        this.supplier = supplier::get;
    }

    @Override
    public final Object initialValue() {
        return this.supplier.get();
    }
}
