package com.valmenex;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

/**
 * Consumer that forwards a String to one of two IntentSanitizer helpers, chosen by mode; any mode
 * other than 0 takes the second.
 */
public final class IntentSanitizerConsumer implements Consumer {
    public final int mode;

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                IntentSanitizer.b((String) obj);
                return;
            default:
                IntentSanitizer.a((String) obj);
                return;
        }
    }

    public IntentSanitizerConsumer(int i) {
        mode = i;
    }
}
