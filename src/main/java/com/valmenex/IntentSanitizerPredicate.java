package com.valmenex;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * One predicate per sanitizer rule, selected by kind; values 0 to 10 map to builder checks,
 * anything else uses the default predicate.
 */
public final class IntentSanitizerPredicate implements Predicate {
    public final int kind;

    public IntentSanitizerPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        // Casts are unchecked: kinds 2, 4, 5 and 6 need a String, 3 and 8 a Uri, 7 and 10 a
        // ComponentName, and 9 a ClipData.
        switch (this.kind) {
            case 0:
                return IntentSanitizer.Builder.f(obj);
            case 1:
                return IntentSanitizer.Builder.l(obj);
            case 2:
                return IntentSanitizer.Builder.e((String) obj);
            case 3:
                return IntentSanitizer.Builder.i((Uri) obj);
            case 4:
                return IntentSanitizer.Builder.a((String) obj);
            case 5:
                return IntentSanitizer.Builder.j((String) obj);
            case 6:
                return IntentSanitizer.Builder.h((String) obj);
            case 7:
                return IntentSanitizer.Builder.o((ComponentName) obj);
            case 8:
                return IntentSanitizer.Builder.b((Uri) obj);
            case 9:
                return IntentSanitizer.Builder.q((ClipData) obj);
            case 10:
                return IntentSanitizer.Builder.d((ComponentName) obj);
            default:
                return Predicate.c(obj);
        }
    }
}
