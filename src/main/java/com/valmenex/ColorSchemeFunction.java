package com.valmenex;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Maps kind to one MaterialDynamicColors accessor applied to a DynamicScheme; kinds 0 to 28 are
 * distinct and any other value uses L.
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
        int kind = this.kind;
        switch (kind) {
            case 0:
                return MaterialDynamicColors.d((DynamicScheme) object);
            case 1:
                return MaterialDynamicColors.o((DynamicScheme) object);
            case 2:
                return MaterialDynamicColors.f2((DynamicScheme) object);
            case 3:
                return MaterialDynamicColors.O0((DynamicScheme) object);
            case 4:
                return MaterialDynamicColors.K1((DynamicScheme) object);
            case 5:
                return MaterialDynamicColors.J((DynamicScheme) object);
            case 6:
                return MaterialDynamicColors.R0((DynamicScheme) object);
            case 7:
                return MaterialDynamicColors.y1((DynamicScheme) object);
            case 8:
                return MaterialDynamicColors.p((DynamicScheme) object);
            case 9:
                return MaterialDynamicColors.d0((DynamicScheme) object);
            case 10:
                return MaterialDynamicColors.k0((DynamicScheme) object);
            case 11:
                return MaterialDynamicColors.T0((DynamicScheme) object);
            case 12:
                return MaterialDynamicColors.H((DynamicScheme) object);
            case 13:
                return MaterialDynamicColors.L0((DynamicScheme) object);
            case 14:
                return MaterialDynamicColors.z1((DynamicScheme) object);
            case 15:
                return MaterialDynamicColors.s0((DynamicScheme) object);
            case 16:
                return MaterialDynamicColors.T1((DynamicScheme) object);
            case 17:
                return MaterialDynamicColors.g0((DynamicScheme) object);
            case 18:
                return MaterialDynamicColors.E((DynamicScheme) object);
            case 19:
                return MaterialDynamicColors.s1((DynamicScheme) object);
            case 20:
                return MaterialDynamicColors.A((DynamicScheme) object);
            case 21:
                return MaterialDynamicColors.I0((DynamicScheme) object);
            case 22:
                return MaterialDynamicColors.x1((DynamicScheme) object);
            case 23:
                return MaterialDynamicColors.K0((DynamicScheme) object);
            case 24:
                return MaterialDynamicColors.e2((DynamicScheme) object);
            case 25:
                return MaterialDynamicColors.R1((DynamicScheme) object);
            case 26:
                return MaterialDynamicColors.A1((DynamicScheme) object);
            case 27:
                return MaterialDynamicColors.u((DynamicScheme) object);
            case 28:
                return MaterialDynamicColors.n((DynamicScheme) object);
            default:
                return MaterialDynamicColors.L((DynamicScheme) object);
        }
    }
}
