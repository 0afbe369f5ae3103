// Stand-in for SafeDK's BrandSafetyUtils, which AppLovin's SafeDK build plugin injects and no registry serves.
// SafeDK reports ad clicks to its own service; here a click is only logged.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.net.Uri;

import com.safedk.android.utils.Logger;

public final class BrandSafetyUtils {
    private BrandSafetyUtils() {
    }

    public static void detectAdClick(Intent intent, String sdkPackage) {
        Logger.d("ad click by " + sdkPackage + ": " + intent);
    }

    public static void detectAdClick(Uri uri, String sdkPackage) {
        Logger.d("ad click by " + sdkPackage + ": " + uri);
    }
}
