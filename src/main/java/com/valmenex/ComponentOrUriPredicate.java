package com.valmenex;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

/**
 * Predicate whose target type depends on caseIndex: 0 needs a ComponentName, anything else a
 * UriMatcher.
 */
public final class ComponentOrUriPredicate implements Predicate {
    public final int caseIndex;

    public final Object target;

    @Override
    public final boolean test(Object obj) {
        switch (caseIndex) {
            default:
                return UriMatcherCompat.asPredicate((UriMatcher) target).test((Uri) obj);
            case 0:
                // Calls equals on the target, so a null target throws while a null argument
                // returns false.
                return ((ComponentName) target).equals((ComponentName) obj);
        }
    }

    public ComponentOrUriPredicate(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = obj;
    }
}
