/*
 * Small factories: a relative path under the parent directory, a RemoteAction from its four parts,
 * and a FileSystemException whose message points to suppressed exceptions.
 */
package com.valmenex;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

import java.nio.file.FileSystemException;
import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class RemoteActionUtils {

    public static void doNothingU() {
    }

    public static Path pathOf(String[] more) {
        // Paths.get joins the parts after "..", so {"a", "b"} gives ../a/b with the platform
        // separator; the result stays relative and is not normalized.
        return Paths.get("..", more);
    }

    public static RemoteAction createRemoteAction(Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent pendingIntent) {
        return new RemoteAction(icon, title, contentDescription, pendingIntent);
    }

    public static FileSystemException createDeleteFailedException() {
        // Carries only this message and no file name, so per-file detail comes from exceptions the
        // caller attaches with addSuppressed.
        return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
    }
}
