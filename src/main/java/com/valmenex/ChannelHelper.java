/*
 * Static one-line wrappers around platform calls: they clear or set fields on
 * BitmapFactory.Options, read or build the notification channel with id
 * fcm_fallback_notification_channel, build an InMemoryDexClassLoader and a FileSystemException,
 * and clip a Canvas. The methods share no state and need no call order, since each passes its
 * arguments straight to one platform call.
 */
package com.valmenex;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;
import java.nio.file.FileSystemException;

public abstract class ChannelHelper {
    public static void noOp() {
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    /**
     * Returns whatever the manager holds under that id, so the id here must stay equal to the one
     * used in createFallbackNotificationChannel.
     */
    public static NotificationChannel getFallbackNotificationChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    /**
     * The channel gets default importance and is only constructed here; the caller still has to
     * register it with a NotificationManager.
     */
    public static NotificationChannel createFallbackNotificationChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * The given class loader becomes the parent of the new loader.
     */
    public static InMemoryDexClassLoader createInMemoryDexClassLoader(ByteBuffer byteBuffer, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBuffer, classLoader);
    }

    public static FileSystemException createFileSystemException(String message) {
        return new FileSystemException(message);
    }

    public static void noOpSecondary() {
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }
}
