package com.valmenex;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.view.View;

/**
 * Static wrappers for bubble builders and content capture, both newer platform APIs.
 */
public abstract class NotificationBubbleHelper {
    public static Notification.BubbleMetadata.Builder newBubbleBuilder(PendingIntent pendingIntent, Icon icon) {
        return new Notification.BubbleMetadata.Builder(pendingIntent, icon);
    }

    public static Notification.BubbleMetadata.Builder newBubbleBuilderForShortcut(String str) {
        // Builds a bubble backed by a shortcut id rather than an intent and icon.
        return new Notification.BubbleMetadata.Builder(str);
    }

    public static void setContentCaptureImportance(int i, View view) {
        view.setImportantForContentCapture(i);
    }
}
