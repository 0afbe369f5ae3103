package com.valmenex;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.PreferenceUtils;

import com.applovin.exoplayer2.g_2;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.List;

/**
 * One class serving many single-method interfaces; mode picks which target each call goes to, so
 * an instance is only meaningful for the interfaces its mode was built for.
 */
public final class DispatchAdapter implements Interpolator, Function, com.applovin.exoplayer2.l.p.b_2, g_2.a_2, com.applovin.exoplayer2.l.h, com.applovin.exoplayer2.d.h.a_2, com.applovin.exoplayer2.g.e.g.a_2, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor {

    public final int mode;

    public DispatchAdapter(int i) {
        this.mode = i;
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.b(cornerSize);
    }
    @Override
    public final Object apply(Object input) {
        // Only mode 7 treats the input as a List; every other mode casts it to Long and throws
        // ClassCastException on anything else.
        return mode != 7 ? PreferenceUtils.a((Long) input) : WorkSpec.a((List) input);
    }

    public final void accept(Object param) {
        // Mode 11 calls b, mode 12 calls c, every other mode calls a.
        switch (mode) {
            case 11:
                ((com.applovin.exoplayer2.d.g.a_2) param).b();
                break;
            case 12:
                ((com.applovin.exoplayer2.d.g.a_2) param).c();
                break;
            default:
                ((com.applovin.exoplayer2.d.g.a_2) param).a();
                break;
        }
    }
    public final int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }
    public final boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        // Only mode 15 goes to the second target; all other modes share the first.
        if (mode != 15) {
            return com.applovin.exoplayer2.g.e.g.c(first, second, third, fourth, fifth);
        }
        return com.applovin.exoplayer2.e.f.d.f(first, second, third, fourth, fifth);
    }
    public final String extract(Object param) {
        // Modes 27 and 28 have their own extractors; any other mode falls through to d.
        switch (mode) {
            case 27:
                return FirebaseCommonRegistrar.b((Context) param);
            case 28:
                return FirebaseCommonRegistrar.c((Context) param);
            default:
                return FirebaseCommonRegistrar.d((Context) param);
        }
    }
    public final g_2 fromBundle(Bundle param) {
        // Any mode not listed, including modes meant for other interfaces, falls through to the
        // last case.
        switch (mode) {
            case 10: return com.applovin.exoplayer2.b.d.b(param);
            case 17: return com.applovin.exoplayer2.h.a.a_2.b(param);
            case 18: return com.applovin.exoplayer2.h.a.a_2.a_3.b(param);
            case 19: return com.applovin.exoplayer2.i.a_2.b(param);
            case 20: return com.applovin.exoplayer2.j.c_2.c_3.d(param);
            case 21: return com.applovin.exoplayer2.j.c_2.e.b(param);
            case 22: return com.applovin.exoplayer2.j.i.b(param);
            case 23: return com.applovin.exoplayer2.m.b_2.b(param);
            default: return com.applovin.exoplayer2.m.o.b(param);
        }
    }
    public final float getInterpolation(float f) {
        // Modes 0 to 5 each pick a curve; mode 6 and above all use e.
        switch (mode) {
            case 0: return Transition.c(f);
            case 1: return Transition.d(f);
            case 2: return Transition.a(f);
            case 3: return Transition.b(f);
            case 4: return Transition.g(f);
            case 5: return Transition.h(f);
            default: return Transition.e(f);
        }
    }
    public final void invoke(Object param, com.applovin.exoplayer2.l.m other) {
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) param, other);
    }
    public final void release() {
        com.applovin.exoplayer2.d.h.a_2.b();
    }
}
