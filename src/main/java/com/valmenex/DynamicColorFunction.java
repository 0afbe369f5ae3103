package com.valmenex;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Maps a DynamicScheme to a MaterialDynamicColors value, chosen by mode. Modes 0, 2, 4, 9, 11, 13,
 * 16, 17, 19, 24 and 26 all resolve to the highest surface, so they give the same result. Any mode
 * above 28, or a negative one, falls through to the default branch.
 */
public final class DynamicColorFunction implements Function {
    public final int mode;
    public final MaterialDynamicColors colors;

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.a0(this.colors, (DynamicScheme) obj);
            case 2:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.f(this.colors, (DynamicScheme) obj);
            case 4:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.U(this.colors, (DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.E1(this.colors, (DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.B0(this.colors, (DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.i1(this.colors, (DynamicScheme) obj);
            case 9:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.X0(this.colors, (DynamicScheme) obj);
            case 11:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.Z1(this.colors, (DynamicScheme) obj);
            case 13:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.J0(this.colors, (DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.h(this.colors, (DynamicScheme) obj);
            case 16:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 17:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.I(this.colors, (DynamicScheme) obj);
            case 19:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.j1(this.colors, (DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.k1(this.colors, (DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.h0(this.colors, (DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.z0(this.colors, (DynamicScheme) obj);
            case 24:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.q(this.colors, (DynamicScheme) obj);
            case 26:
                return this.colors.highestSurface((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.c1(this.colors, (DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.H0(this.colors, (DynamicScheme) obj);
            default:
                return MaterialDynamicColors.C(this.colors, (DynamicScheme) obj);
        }
    }

    public DynamicColorFunction(MaterialDynamicColors materialDynamicColors, int i) {
        mode = i;
        colors = materialDynamicColors;
    }
}
