package com.valmenex;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

import java.nio.file.FileSystemException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Helpers for remote actions and file paths.
 */
public abstract class RemoteActionUtils {

    public static void doNothingU() {
    }

    public static Path pathOf(String[] strArr) {
        // Always resolves under "..", so every path is relative to the parent folder.
        return Paths.get("..", strArr);
    }

    public static RemoteAction createRemoteAction(Icon icon, CharSequence charSequence, CharSequence charSequence2, PendingIntent pendingIntent) {
        return new RemoteAction(icon, charSequence, charSequence2, pendingIntent);
    }

    public static FileSystemException createDeleteFailedException() {
        // Callers add the per-file failures as suppressed exceptions, as the message says.
        return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
    }
}
