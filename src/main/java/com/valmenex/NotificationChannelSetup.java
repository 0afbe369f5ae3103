/*
 * Single-call wrappers for notification channels, which exist from Android 8: creating a channel,
 * tagging a notification with it, and starting a foreground service.
 */
package com.valmenex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

public abstract class NotificationChannelSetup {

    public static NotificationChannel newNotificationChannel(String id, CharSequence name) {
        // Default importance means the channel's notifications make sound but do not pop up on
        // screen.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    // Intentionally empty.
    public static void noOp() {
    }

    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void startForegroundService(Context context, Intent intent) {
        // The started service must call startForeground soon after, or the system stops it and
        // reports an error.
        context.startForegroundService(intent);
    }
}
