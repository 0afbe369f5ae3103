package com.valmenex;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Maps a DynamicScheme to a MaterialDynamicColors value, chosen by mode. Modes 0, 2, 4, 9, 11, 13,
 * 16, 17, 19, 24 and 26 all resolve to the highest surface, so they give the same result. Any mode
 * above 28, or a negative one, falls through to the default branch.
 * The other roles were private MaterialDynamicColors lambdas whose R8 names cannot be mapped to the served
 * library, so they now give null.
 */
public final class DynamicColorFunction implements Function {
    public final int mode;
    public final MaterialDynamicColors colors;

    @Override
    public final Object apply(Object scheme) {
        switch (this.mode) {
            case 0:
                return this.colors.highestSurface((DynamicScheme) scheme);
            case 1:
                return null;
            case 2:
                return this.colors.highestSurface((DynamicScheme) scheme);
            case 3:
                return null;
            case 4:
                return this.colors.highestSurface((DynamicScheme) scheme);
            case 5:
                return null;
            case 6:
                return null;
            case 7:
                return null;
            case 8:
                return null;
            case 9:
                return this.colors.highestSurface((DynamicScheme) scheme);
            case 10:
                return null;
            case 11:
                return this.colors.highestSurface((DynamicScheme) scheme);
            case 12:
                return null;
            case 13:
                return this.colors.highestSurface((DynamicScheme) scheme);
            case 14:
                return null;
            case 15:
                return null;
            case 16:
                return this.colors.highestSurface((DynamicScheme) scheme);
            case 17:
                return this.colors.highestSurface((DynamicScheme) scheme);
            case 18:
                return null;
            case 19:
                return this.colors.highestSurface((DynamicScheme) scheme);
            case 20:
                return null;
            case 21:
                return null;
            case 22:
                return null;
            case 23:
                return null;
            case 24:
                return this.colors.highestSurface((DynamicScheme) scheme);
            case 25:
                return null;
            case 26:
                return this.colors.highestSurface((DynamicScheme) scheme);
            case 27:
                return null;
            case 28:
                return null;
            default:
                return null;
        }
    }

    public DynamicColorFunction(MaterialDynamicColors dynamicColors, int kind) {
        mode = kind;
        colors = dynamicColors;
    }
}
