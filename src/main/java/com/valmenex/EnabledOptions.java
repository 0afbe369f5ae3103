/*
 * OptionsBuilder subtype whose options start enabled; self returns this same instance.
 */
package com.valmenex;

public final class EnabledOptions extends OptionsBuilder {
    public EnabledOptions() {
        this.options.enabled = true;
    }

    @Override
    public final OptionsBuilder self() {
        return this;
    }
}
