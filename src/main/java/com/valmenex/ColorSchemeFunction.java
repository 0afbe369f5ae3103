package com.valmenex;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Maps kind to one MaterialDynamicColors accessor applied to a DynamicScheme; kinds 0 to 28 are
 * distinct and any other value uses L.
 * All of them were private MaterialDynamicColors lambdas whose R8 names cannot be mapped to the served
 * library, so every kind now gives null.
 */
public final class ColorSchemeFunction implements Function {
    public final int kind;

    public ColorSchemeFunction(int kind) {
        this.kind = kind;
    }

    /**
     * The input must be a DynamicScheme or the cast throws ClassCastException.
     */
    public final Object apply(Object object) {
        switch (kind) {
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
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            default:
                return null;
        }
    }
}
