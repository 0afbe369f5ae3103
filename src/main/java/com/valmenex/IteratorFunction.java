package com.valmenex;

import com.google.common.base.Function;
import com.google.common.collect.Multimaps;

import java.util.Map;

/**
 * The kind value, fixed at construction, picks which conversion apply performs; any value other
 * than 0 or 2 takes the map branch.
 * Kind 0 wrapped a value collection through Multimaps' private helper, which the served library does
 * not expose; that case is removed, so kind 0 now takes the map branch as well.
 */
public final class IteratorFunction implements Function {
    public final int kind;

    public IteratorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 2:
                return ((Iterable) input).iterator();
            default:
                // Here the input must be a Map; a different type throws ClassCastException.
                return ((Map) input).keySet().iterator();
        }
    }
}
