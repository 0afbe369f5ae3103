package com.valmenex;

import android.os.ext.SdkExtensions;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Each method calls one newer platform API, so callers must only invoke it on platform levels that
 * have it.
 */
public abstract class PlatformApiCompat {

    public static AccessibilityNodeInfo.CollectionItemInfo.Builder newCollectionItemInfoBuilder() {
        return new AccessibilityNodeInfo.CollectionItemInfo.Builder();
    }

    // Intentionally empty.
    public static void noOp() {
    }

    // Priority 0 is the default back-callback priority.
    public static void registerOnBackInvokedCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }

    // Priority 1000000 is the overlay back-callback priority.
    public static void registerOverlayBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static int getExtensionVersion() {
        // 30 is Build.VERSION_CODES.R, so this returns the SDK extension version for that level.
        return SdkExtensions.getExtensionVersion(30);
    }
}
