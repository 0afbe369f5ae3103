/*
 * Static one-line wrappers over framework members: messaging-notification constructors, the remote
 * media user info constructor, the display-cutout field of window layout params, and a
 * signing-certificate check. Callers get each behaviour through a single method call.
 */
package com.valmenex;

import android.app.Notification;
import android.app.Person;
import android.content.pm.PackageManager;
import android.media.session.MediaSessionManager;
import android.view.WindowManager;

public abstract class ApiCompatHelper {

    public static Notification.MessagingStyle.Message newMessage(CharSequence text, long timestamp, Person person) {
        return new Notification.MessagingStyle.Message(text, timestamp, person);
    }

    public static Notification.MessagingStyle newMessagingStyle(Person user) {
        return new Notification.MessagingStyle(user);
    }

    public static MediaSessionManager.RemoteUserInfo newRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    /**
     * The mode is only written into the params object, so it affects a window only once these
     * params are applied to it.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    /**
     * CERT_INPUT_SHA256 means the certificate bytes must be a SHA-256 digest of the signing
     * certificate, not the raw certificate.
     */
    public static boolean hasSigningCertificate(PackageManager packageManager, String packageName, byte[] certificate) {
        return packageManager.hasSigningCertificate(packageName, certificate, PackageManager.CERT_INPUT_SHA256);
    }

    public static void doNothing() {
    }
}
