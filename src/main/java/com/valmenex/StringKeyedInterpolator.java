package com.valmenex;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.motion.utils.Easing;

import io.reactivex.functions.Predicate;

// (The in-app campaign filter used firebase-inappmessaging, which is not served here; test returns false.)
public final class StringKeyedInterpolator implements Interpolator, Predicate {
    public final String key;

    public StringKeyedInterpolator(String name) {
        key = name;
    }

    /**
     * The key names an Easing curve, which is sampled at the given fraction.
     */
    public float getInterpolation(float fraction) {
        return (float) Easing.getInterpolator(key).get(fraction);
    }

    /**
     * Always false, so a filter using this predicate drops every item.
     */
    public boolean test(Object thickContent) {
        return false;
    }
}
