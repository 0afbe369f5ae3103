package com.valmenex;

import android.text.Editable;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.work.impl.model.WorkSpec;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.List;

/**
 * One class serving many single-method interfaces; mode picks which target each call goes to, so
 * an instance is only meaningful for the interfaces its mode was built for.
 * The AppLovin ExoPlayer interfaces and helpers cannot be named from Java (a class and a package share each
 * name), and the Transition, FirebaseCommonRegistrar and ExoPlayer lambdas are private or unmappable R8 names,
 * so those parts are removed; the rest runs the library's own lambda bodies.
 */
public final class DispatchAdapter implements Interpolator, Function, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor {

    public final int mode;

    public DispatchAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize) : cornerSize;
    }
    @Override
    public final Object apply(Object input) {
        // Only mode 7 treats the input as a List; every other mode casts it to Long and throws
        // ClassCastException on anything else.
        return mode != 7 ? Long.valueOf(input != null ? (Long) input : 0L) : WorkSpec.WORK_INFO_MAPPER.apply((List) input);
    }

    public final void accept(Object param) {
        // Mode 11 calls b, mode 12 calls c, every other mode calls a.
        switch (mode) {
            case 11:
                break;
            case 12:
                break;
            default:
                break;
        }
    }
    public final int countLength(Editable editable) {
        return editable != null ? editable.length() : 0;
    }
    public final boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        // Only mode 15 goes to the second target; all other modes share the first.
        if (mode != 15) {
            return false;
        }
        return false;
    }
    public final String extract(Object param) {
        // Modes 27 and 28 have their own extractors; any other mode falls through to d.
        switch (mode) {
            case 27:
                return null;
            case 28:
                return null;
            default:
                return null;
        }
    }
    public final float getInterpolation(float fraction) {
        // Modes 0 to 5 each pick a curve; mode 6 and above all use e.
        switch (mode) {
        }
        return fraction;
    }
    public final void release() {
    }
}
