package com.valmenex;

/**
 * A builder of Options; self() gives the builder for chaining (EnabledOptions).
 */
public abstract class OptionsBuilder {
    public final Options options = new Options();

    /**
     * Each subclass returns itself, so chained calls keep the subclass type.
     */
    public abstract OptionsBuilder self();

    public static final class Options {
        public boolean enabled;
    }
}
