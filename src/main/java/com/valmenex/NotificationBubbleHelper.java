/*
 * Static wrappers that build a Notification.BubbleMetadata.Builder from either a PendingIntent and
 * icon or a shortcut id, and set a view's content-capture importance; they keep no state.
 */
package com.valmenex;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.view.View;

public abstract class NotificationBubbleHelper {
    public static Notification.BubbleMetadata.Builder newBubbleBuilder(PendingIntent pendingIntent, Icon icon) {
        return new Notification.BubbleMetadata.Builder(pendingIntent, icon);
    }

    /**
     * This form takes its target from the published shortcut with that id instead of an intent.
     */
    public static Notification.BubbleMetadata.Builder newBubbleBuilderForShortcut(String shortcutId) {
        return new Notification.BubbleMetadata.Builder(shortcutId);
    }

    public static void setContentCaptureImportance(int importance, View view) {
        view.setImportantForContentCapture(importance);
    }
}
