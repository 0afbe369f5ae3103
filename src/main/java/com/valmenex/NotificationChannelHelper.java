/*
 * Static helpers that build NotificationChannel and NotificationChannelGroup objects and switch on
 * their lights, vibration or sound. A caller creates a channel with createChannel and then passes
 * it to the setters, which change only the object passed in.
 */
package com.valmenex;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.net.Uri;

public abstract class NotificationChannelHelper {
    public static void doNothing() {
    }

    /**
     * importance takes one of the NotificationManager IMPORTANCE_* levels, and id must be unique
     * within the app.
     */
    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static NotificationChannelGroup createChannelGroup(String groupId, CharSequence name) {
        return new NotificationChannelGroup(groupId, name);
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static void setChannelSound(NotificationChannel notificationChannel, Uri uri) {
        notificationChannel.setSound(uri, null);
    }

    public static void silenceChannel(NotificationChannel notificationChannel) {
        // A null sound URI makes the channel play no sound, unlike setChannelSound, which sets the
        // given URI.
        notificationChannel.setSound(null, null);
    }
}
