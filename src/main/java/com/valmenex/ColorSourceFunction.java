package com.valmenex;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

/**
 * Function whose behaviour is chosen by kind; source must be a TonalPalette for 0, an Hct for 1,
 * and a TemperatureCache otherwise, or the cast throws.
 * The helpers are private lambdas of DynamicColor and TemperatureCache in the served library, so no
 * value is computed.
 */
public final class ColorSourceFunction implements Function {

  public final int kind;
  public final Object source;

  public ColorSourceFunction(Object source, int kind) {
    this.kind = kind;
    this.source = source;

  }


  @Override
  public final Object apply(Object input) {
    switch (kind) {
      case 0:
      case 1:
      default:
    }
    // Returns null for every kind.
    return null;
  }
}
