/*
 * Static wrappers over platform calls with no shared state: bubble metadata builder setters,
 * setting or clearing the notification delegate package, a ContentResolver call named release_sem,
 * and PropertyMapper registrations for view inspection properties.
 */
package com.valmenex;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.os.Bundle;
import android.view.inspector.PropertyMapper;

public abstract class PlatformHelper {
    public static void setBubbleSuppressNotification(Notification.BubbleMetadata.Builder builder, boolean suppress) {
        builder.setSuppressNotification(suppress);
    }

    /**
     * Names the Google Play services package as the app's notification delegate;
     * clearNotificationDelegate undoes this by passing null.
     */
    public static void setGmsNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }

    /**
     * The uri string is passed as the provider authority, the bundle as the extras, and the
     * argument is null.
     */
    public static void releaseSemaphore(ContentResolver contentResolver, String uri, Bundle bundle) {
        contentResolver.call(uri, "release_sem", null, bundle);
    }

    /**
     * mapInt returns an id for the property; the inspection companion later writes the value under
     * that id.
     */
    public static int readImeOptions(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    public static int readMaxWidth(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    /**
     * objectId is passed where the platform expects the attribute resource id.
     */
    public static int readQueryHint(PropertyMapper propertyMapper, int objectId) {
        return propertyMapper.mapObject("queryHint", objectId);
    }

    public static int readIconifiedByDefault(PropertyMapper propertyMapper, int objectId) {
        return propertyMapper.mapBoolean("iconifiedByDefault", objectId);
    }

    public static void setBubbleDesiredHeightRes(Notification.BubbleMetadata.Builder builder, int resId) {
        builder.setDesiredHeightResId(resId);
    }

    /**
     * The height is in dp, unlike the resource variant above, which takes a dimension resource id.
     */
    public static void setBubbleDesiredHeight(Notification.BubbleMetadata.Builder builder, int height) {
        builder.setDesiredHeight(height);
    }
}
