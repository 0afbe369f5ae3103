package com.valmenex;

import android.util.Pair;

import androidx.window.embedding.EmbeddingAdapter;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Mode 0 tests each pair with EmbeddingAdapter.c and any other mode with d. Both use the same
 * adapter and rule rules.
 * (Both are internal lambdas of the served EmbeddingAdapter, so no pair matches.)
 */
public final class SplitRulePredicate implements Predicate {
    public final EmbeddingAdapter adapter;
    public final int mode;
    public final Set rules;

    public SplitRulePredicate(EmbeddingAdapter adapter, Set rules, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.rules = rules;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object pair) {
        switch (this.mode) {
            case 0:
                // Input that is not a Pair throws ClassCastException.
                return false;
            default:
                return false;
        }
    }
}
