package com.valmenex;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Maps a DynamicScheme to one color role of the held colors, chosen by caseIndex.
 */
public final class MaterialColorFunction implements Function {
    public final int caseIndex;

    public final MaterialDynamicColors colors;

    /**
     * Indexes 1, 3, 7, 11, 13, 15 and 19 all give highestSurface, so they are interchangeable.
     */
    @Override
    public final Object apply(Object obj) {
        switch (caseIndex) {
            // Any index outside 0 to 26 falls back to N0, so a mistyped index gives a color
            // instead of an error.
            default:
                return MaterialDynamicColors.N0(colors, (DynamicScheme) obj);
            case 0:
                return MaterialDynamicColors.L1(colors, (DynamicScheme) obj);
            case 1:
                return colors.highestSurface((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.A0(colors, (DynamicScheme) obj);
            case 3:
                return colors.highestSurface((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.W0(colors, (DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.c2(colors, (DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.m(colors, (DynamicScheme) obj);
            case 7:
                return colors.highestSurface((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.d1(colors, (DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.y(colors, (DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.W(colors, (DynamicScheme) obj);
            case 11:
                return colors.highestSurface((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.Y(colors, (DynamicScheme) obj);
            case 13:
                return colors.highestSurface((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.w0(colors, (DynamicScheme) obj);
            case 15:
                return colors.highestSurface((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.v1(colors, (DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.V1(colors, (DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.H1(colors, (DynamicScheme) obj);
            case 19:
                return colors.highestSurface((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.p0(colors, (DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.P1(colors, (DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.l0(colors, (DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.V0(colors, (DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.l1(colors, (DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.e0(colors, (DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.h1(colors, (DynamicScheme) obj);
        }
    }

    public MaterialColorFunction(MaterialDynamicColors materialDynamicColors, int caseIndex) {
        this.caseIndex = caseIndex;
        this.colors = materialDynamicColors;
    }
}
