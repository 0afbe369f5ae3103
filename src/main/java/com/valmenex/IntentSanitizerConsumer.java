package com.valmenex;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

/**
 * Consumer that forwards a String to one of two IntentSanitizer helpers, chosen by mode; any mode
 * other than 0 takes the second.
 * The helpers are private lambdas of IntentSanitizer.Builder that the served library does not expose, so
 * both calls are removed.
 */
public final class IntentSanitizerConsumer implements Consumer {
    public final int mode;

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    public IntentSanitizerConsumer(int kind) {
        mode = kind;
    }
}
