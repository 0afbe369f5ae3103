/*
 * Static factories for notification channels, a notification builder, a changed-packages query and
 * an offset-aware date-time formatter.
 */
package com.valmenex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ChangedPackages;
import android.content.pm.PackageManager;

import java.time.format.DateTimeFormatter;

public abstract class SdkNotificationHelper {
    public static Notification.Builder createNotificationBuilder(Context context) {
        // Uses the same channel id as createDefaultChannel, so notifications built here post to
        // that channel once it is registered.
        return new Notification.Builder(context, "playtime_default");
    }

    public static NotificationChannel createSyncChannel() {
        return new NotificationChannel("sync_channel_id", "Sync Data", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createDefaultChannel(String name) {
        return new NotificationChannel("playtime_default", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static ChangedPackages queryChangedPackages(PackageManager packageManager) {
        // Sequence number 0 asks for every package change recorded since boot; the result is null
        // when there are none.
        return packageManager.getChangedPackages(0);
    }

    public static DateTimeFormatter createDateTimeFormatter() {
        // ZZZZZ prints the offset with a colon, such as +02:00, or the letter Z when the offset is
        // zero.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
    }

    public static void noOp() {
    }
}
