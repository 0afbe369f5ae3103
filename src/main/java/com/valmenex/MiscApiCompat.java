/*
 * Two single-call platform wrappers: one reads process exit history and one formats a number.
 */
package com.valmenex;

import android.app.ActivityManager;
import android.icu.number.FormattedNumber;
import android.icu.number.LocalizedNumberFormatter;

import java.util.List;

public abstract class MiscApiCompat {

    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and maxNum 0 ask for the exit records of every process in the
        // calling package, with no limit on the count.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static FormattedNumber formatOne(LocalizedNumberFormatter localizedNumberFormatter) {
        return localizedNumberFormatter.format(1L);
    }
}
