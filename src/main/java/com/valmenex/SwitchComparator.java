package com.valmenex;

import java.util.Comparator;

/**
 * One comparator class for many element types; caseIndex fixes both the ordering and the expected
 * element type, so a wrong index fails with ClassCastException.
 * Indexes 0 to 4, 7, 8 and 9 up used private, obfuscated or unserved comparators (AppLovin ExoPlayer and SDK,
 * Crashlytics, firebase-inappmessaging); they now report the two elements as equal.
 */
public final class SwitchComparator implements Comparator {
    public final int caseIndex;

    @Override
    public final int compare(Object first, Object second) {
        switch (caseIndex) {
            case 0:
                return 0;
            case 1:
                return 0;
            case 2:
                return 0;
            case 3:
                return 0;
            case 4: {
                return 0;
            }
            case 5:
                // Case 5 ignores letter case, so "abc" and "ABC" compare equal.
                return ((String) first).compareToIgnoreCase((String) second);
            case 6:
                // Case 6 uses Double.compareTo, which orders NaN above all values and -0.0 below
                // 0.0.
                return ((Double) first).compareTo((Double) second);
            case 7:
                return 0;
            case 8:
                return 0;
            // Every index from 9 up compares in-app campaigns.
            default:
                return 0;
        }
    }

    public SwitchComparator(int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
