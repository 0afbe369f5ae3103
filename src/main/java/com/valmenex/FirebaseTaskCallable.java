package com.valmenex;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;

import java.util.concurrent.Callable;

/**
 * Kind 0 runs a named callable, kind 1 applies config settings, and other kinds write to the
 * config cache.
 * firebase-config is not served here, so kinds other than 0 return null.
 */
public final class FirebaseTaskCallable
        implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public FirebaseTaskCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0: {
                // Runs the callable under the supplied thread name and restores the old name afterwards
                Supplier nameSupplier = (Supplier) target;
                Callable callable = (Callable) argument;
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                // The supplier is queried each call; if renaming fails the name is left alone and
                // is not restored.
                boolean renamed = trySetName((String) nameSupplier.get(), thread);
                try {
                    return callable.call();
                } finally {
                    if (renamed) {
                        trySetName(oldName, thread);
                    }
                }
            }
            case 1:
                return null;
            // Every kind other than 0 and 1 goes here, so argument must be a ConfigContainer.
            default:
                return null;
        }
    }

    // Copy of Guava's Callables.trySetName, which is private in the served library.
    private static boolean trySetName(String threadName, Thread currentThread) {
        try {
            currentThread.setName(threadName);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }
}
