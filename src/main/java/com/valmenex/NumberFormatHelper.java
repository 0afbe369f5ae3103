/*
 * Applies ICU's "weather" usage to an unlocalized number formatter and returns the new settings
 * object; ICU formatters are immutable, so the argument itself is unchanged.
 */
package com.valmenex;

import android.icu.number.NumberFormatterSettings;
import android.icu.number.UnlocalizedNumberFormatter;

public abstract class NumberFormatHelper {
    public static NumberFormatterSettings applyWeatherUsage(UnlocalizedNumberFormatter formatter) {
        return formatter.usage("weather");
    }
}
