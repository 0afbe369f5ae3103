/*
 * Static helpers that build notification channels under the single id "channel_01", tag
 * notification builders with that same id, set a channel's lockscreen visibility, change one
 * WebView setting, and read one color component each by index. Builders tagged by setChannelId
 * only show once a channel made by createPlaybackChannel or createNamedChannel has been registered
 * with NotificationManager.
 */
package com.valmenex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.webkit.WebSettings;

public abstract class ColorChannelUtils {

    public static Notification.Builder setChannelId(Notification.Builder builder) {
        // Must match the id used by both channel factories below; on API 26 and up, a notification
        // whose channel id has no registered channel is not shown.
        return builder.setChannelId("channel_01");
    }

    public static float redComponent(Color color) {
        // Components follow the color's own model, with alpha last, so index 0 is red only for RGB
        // color spaces.
        return color.getComponent(0);
    }

    public static float alphaComponent(Color color) {
        // Index 3 is alpha only for three-component models such as RGB; for a four-component model
        // like CMYK it is the fourth color channel.
        return color.getComponent(3);
    }

    public static NotificationChannel createPlaybackChannel() {
        // Shares its id with createNamedChannel, so registering both with NotificationManager
        // leaves one channel, whose name the later call updates.
        return new NotificationChannel("channel_01", "Playback Notification", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void disableSafeBrowsing(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(false);
    }

    public static void setLockscreenPublic(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static float greenComponent(Color color) {
        return color.getComponent(1);
    }

    public static float blueComponent(Color color) {
        return color.getComponent(2);
    }

    public static NotificationChannel createNamedChannel(String name) {
        return new NotificationChannel("channel_01", name, NotificationManager.IMPORTANCE_HIGH);
    }
}
