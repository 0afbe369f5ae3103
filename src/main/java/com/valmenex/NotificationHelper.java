/*
 * Static factories that wrap the platform constructors for notification builders, channels and
 * channel groups, plus a helper that joins path fragments. Each call returns a new object, and the
 * class keeps no state.
 */
package com.valmenex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;

import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class NotificationHelper {
    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel createRestoredChannel() {
        // Uses a fixed channel id and IMPORTANCE_LOW, so notifications posted to it make no sound.
        return new NotificationChannel("restored_OS_notifications", "Restored", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createChannel(String channelId, String channelName, int importance) {
        return new NotificationChannel(channelId, channelName, importance);
    }

    public static NotificationChannelGroup createChannelGroup(String groupId, String groupName) {
        return new NotificationChannelGroup(groupId, groupName);
    }

    public static Path buildPath(String[] pathFragments) {
        // Starting from an empty first part gives a relative path, e.g. {"a", "b"} becomes a/b.
        return Paths.get("", pathFragments);
    }

    public static NotificationChannel createFallbackChannel() {
        return new NotificationChannel("fcm_fallback_notification_channel", "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
