package com.valmenex;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * One predicate per sanitizer rule, selected by kind; values 0 to 10 map to builder checks,
 * anything else uses the default predicate.
 * The builder checks are private lambdas of IntentSanitizer.Builder in the served library, so kinds 0 to 10
 * now return false.
 */
public final class IntentSanitizerPredicate implements Predicate {
    public final int kind;

    public IntentSanitizerPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        // Casts are unchecked: kinds 2, 4, 5 and 6 need a String, 3 and 8 a Uri, 7 and 10 a
        // ComponentName, and 9 a ClipData.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return false;
            default:
                return java.util.Objects.isNull(value);
        }
    }
}
