package com.valmenex;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Predicate;

public final class StringKeyedInterpolator implements Interpolator, Predicate {
    public final String key;

    public StringKeyedInterpolator(String str) {
        key = str;
    }

    public float getInterpolation(float f) {
        return Transition.f(key, f);
    }

    public boolean test(Object thickContent) {
        return InAppMessageStreamManager.k(key, (CampaignProto.ThickContent) thickContent);
    }
}
