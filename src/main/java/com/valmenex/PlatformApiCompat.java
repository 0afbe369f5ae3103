/*
 * Single-call wrappers for newer platform APIs: an accessibility collection-item builder,
 * predictive-back callback registration at two priorities, and the SDK extension level for the
 * Android 11 (R) release.
 */
package com.valmenex;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class PlatformApiCompat {

    public static AccessibilityNodeInfo.CollectionItemInfo.Builder newCollectionItemInfoBuilder() {
        return new AccessibilityNodeInfo.CollectionItemInfo.Builder();
    }

    // Intentionally empty.
    public static void noOp() {
    }

    public static void registerOnBackInvokedCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // At default priority, this callback receives back events only while no higher-priority
        // callback, such as an overlay one, is registered on the same dispatcher.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback);
    }

    public static void registerOverlayBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // PRIORITY_OVERLAY outranks default callbacks, so this callback receives back events first
        // while it stays registered.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static int getExtensionVersion() {
        // Returns the extension version this device has for the R SDK level. The value can be
        // compared before calling APIs added by an extension.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
