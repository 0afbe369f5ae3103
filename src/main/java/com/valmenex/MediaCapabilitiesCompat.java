/*
 * One-call wrappers over platform APIs from Android 12: building ApplicationMediaCapabilities,
 * reading a display's rounded corner and clearing a view's receive-content listener. Each method
 * touches these classes directly, so callers must only run them on API levels that have them.
 */
package com.valmenex;

import android.media.ApplicationMediaCapabilities;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.View;

public abstract class MediaCapabilitiesCompat {

    /**
     * Returns an empty builder. Each add method below adds one format and returns the same
     * builder, so the calls can be chained before build.
     */
    public static ApplicationMediaCapabilities.Builder newBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }

    // Intentionally empty.
    public static void noOp() {
    }

    public static RoundedCorner getRoundedCorner(int position, Display display) {
        // The platform returns null when the display has no rounded corner at that position. The
        // position is one of RoundedCorner's POSITION constants.
        return display.getRoundedCorner(position);
    }

    public static void clearOnReceiveContentListener(View view, String[] mimeTypes) {
        // A null listener clears any receive-content listener set on the view.
        view.setOnReceiveContentListener(mimeTypes, null);
    }

    public static ApplicationMediaCapabilities.Builder addHevcVideoMimeType(ApplicationMediaCapabilities.Builder builder) {
        // Declares HEVC video as a format the app can handle, which media transcoding uses to
        // decide whether conversion is needed.
        return builder.addSupportedVideoMimeType("video/hevc");
    }

    public static ApplicationMediaCapabilities.Builder addDolbyVisionHdrType(ApplicationMediaCapabilities.Builder builder) {
        // The string matches the platform's Dolby Vision HDR type constant.
        return builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }

    public static ApplicationMediaCapabilities.Builder addHdr10HdrType(ApplicationMediaCapabilities.Builder builder) {
        // The string matches the platform's HDR10 type constant.
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    public static ApplicationMediaCapabilities.Builder addHdr10PlusHdrType(ApplicationMediaCapabilities.Builder builder) {
        // The string matches the platform's HDR10+ type constant.
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
    }

    public static ApplicationMediaCapabilities.Builder addHlgHdrType(ApplicationMediaCapabilities.Builder builder) {
        // The string matches the platform's HLG HDR type constant.
        return builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }
}
