/*
 * Predicate that tests a candidate against a held target: with caseIndex 0 it checks whether two
 * ComponentName values are equal, and with any other index it runs a held UriMatcher over a Uri
 * candidate.
 */
package com.valmenex;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class ComponentOrUriPredicate implements Predicate {
    public final int caseIndex;

    public final Object target;

    @Override
    public final boolean test(Object candidate) {
        switch (caseIndex) {
            default:
                // Any non-zero index takes this path, so target must be a UriMatcher and candidate
                // a Uri, or the casts throw ClassCastException; the predicate is true when the
                // matcher returns something other than NO_MATCH.
                return UriMatcherCompat.asPredicate((UriMatcher) target).test((Uri) candidate);
            case 0:
                return ((ComponentName) target).equals((ComponentName) candidate);
        }
    }

    public ComponentOrUriPredicate(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
