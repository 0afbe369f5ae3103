/*
 * Adapts a MaterialDynamicColors instance into a java.util.function.Function over DynamicScheme,
 * with the constructor's caseIndex fixed for the object's lifetime. Indexes 1, 3, 7, 11, 13, 15
 * and 19 return the scheme's highest surface color. Every other index, including negatives and
 * values above 26, returns null. Callers must therefore null-check results. For those seven
 * indexes the argument must be a DynamicScheme, or the cast throws ClassCastException.
 */
package com.valmenex;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Maps a DynamicScheme to one color role of the held colors, chosen by caseIndex.
 * Roles other than highestSurface were private MaterialDynamicColors lambdas whose R8 names cannot be
 * mapped to the served library, so they now give null.
 */
public final class MaterialColorFunction implements Function {
    /**
     * Chosen once at construction; it selects the switch branch on every apply call.
     */
    public final int caseIndex;

    public final MaterialDynamicColors colors;

    @Override
    public final Object apply(Object scheme) {
        // Example: new MaterialColorFunction(colors, 7).apply(scheme) returns
        // colors.highestSurface(scheme), while index 8 with the same scheme returns null without
        // touching colors or scheme.
        switch (caseIndex) {
            default:
                // Unlisted indexes return null before any cast, so an argument of any type passes
                // here.
                return null;
            case 0:
                return null;
            case 1:
                return colors.highestSurface((DynamicScheme) scheme);
            case 2:
                return null;
            case 3:
                return colors.highestSurface((DynamicScheme) scheme);
            case 4:
                return null;
            case 5:
                return null;
            case 6:
                return null;
            case 7:
                return colors.highestSurface((DynamicScheme) scheme);
            case 8:
                return null;
            case 9:
                return null;
            case 10:
                return null;
            case 11:
                return colors.highestSurface((DynamicScheme) scheme);
            case 12:
                return null;
            case 13:
                return colors.highestSurface((DynamicScheme) scheme);
            case 14:
                return null;
            case 15:
                return colors.highestSurface((DynamicScheme) scheme);
            case 16:
                return null;
            case 17:
                return null;
            case 18:
                return null;
            case 19:
                return colors.highestSurface((DynamicScheme) scheme);
            case 20:
                return null;
            case 21:
                return null;
            case 22:
                return null;
            case 23:
                return null;
            case 24:
                return null;
            case 25:
                return null;
            case 26:
                return null;
        }
    }

    public MaterialColorFunction(MaterialDynamicColors colors, int caseIndex) {
        this.caseIndex = caseIndex;
        this.colors = colors;
    }
}
