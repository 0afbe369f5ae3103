/*
 * Wraps single framework calls in static helpers. They set a view's content-capture session and
 * transition alpha, build fonts, font styles and window insets, and add a font to a family
 * builder. Each helper forwards its arguments unchanged and returns the framework result. The
 * three noOp methods have empty bodies.
 */
package com.valmenex;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.WindowInsets;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ViewApiHelper {
    public static void applyContentCaptureSession(ContentCaptureSession contentCaptureSession, View view) {
        view.setContentCaptureSession(contentCaptureSession);
    }

    public static void noOp1() {
    }

    public static void noOp2() {
    }

    public static Font.Builder createFontBuilder(ParcelFileDescriptor parcelFileDescriptor) {
        return new Font.Builder(parcelFileDescriptor);
    }

    /**
     * FontStyle requires a weight from 1 to 1000 and a slant equal to its upright or italic
     * constant, and throws IllegalArgumentException otherwise.
     */
    public static FontStyle createFontStyle(int weight, int slant) {
        return new FontStyle(weight, slant);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void noOp3() {
    }

    public static void setViewAlpha(float alpha, View view) {
        // This sets the transition alpha, a value separate from the one View.setAlpha controls.
        view.setTransitionAlpha(alpha);
    }

    public static void addFontToBuilder(FontFamily.Builder builder, Font font) {
        builder.addFont(font);
    }
}
