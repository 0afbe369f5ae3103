/*
 * Static wrappers, each making one framework call: copying WindowInsets into a builder and setting
 * its cutout and inset types, checking the usage-stats app op, setting a view's transition
 * visibility and setting an audio capture policy. Every call needs API 29 or higher, so callers
 * have to check the SDK level first.
 */
package com.valmenex;

import android.app.AppOpsManager;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsCompatHelper {
    /**
     * The builder starts as a copy of the given insets, so each setter changes only the part it
     * sets.
     */
    public static WindowInsets.Builder createBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static int checkUsageStatsOp(AppOpsManager appOpsManager, int uid, String packageName) {
        // Returns an AppOpsManager mode instead of throwing; MODE_ALLOWED means access is granted,
        // and MODE_DEFAULT leaves the answer to the PACKAGE_USAGE_STATS permission check.
        return appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, packageName);
    }

    public static void setViewTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
