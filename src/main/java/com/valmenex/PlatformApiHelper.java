/*
 * Static wrappers, each making exactly one framework call: building a location request, setting
 * big-picture notification options and marking a job as expedited. Every one of these calls needs
 * API 31 or higher, so callers have to check the SDK level before calling.
 */
package com.valmenex;

import android.app.Notification;
import android.app.job.JobInfo;
import android.graphics.drawable.Icon;
import android.location.LocationRequest;

public abstract class PlatformApiHelper {
    /**
     * The interval is in milliseconds and sets the desired rate of location updates.
     */
    public static LocationRequest.Builder createLocationRequestBuilder(long intervalMillis) {
        return new LocationRequest.Builder(intervalMillis);
    }

    public static void doNothing() {
        // No-op
    }

    public static void setBigPictureIcon(Notification.BigPictureStyle builder, Icon icon) {
        builder.bigPicture(icon);
    }

    public static void setBigPictureDescription(Notification.BigPictureStyle builder, CharSequence description) {
        builder.setContentDescription(description);
    }

    public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle builder, boolean show) {
        builder.showBigPictureWhenCollapsed(show);
    }

    public static void setExpeditedJob(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
}
