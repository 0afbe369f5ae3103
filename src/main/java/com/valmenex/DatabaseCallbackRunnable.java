package com.valmenex;

/**
 * One Runnable class for several QueryInterceptorDatabase callbacks; kind picks the static hook to
 * run, and any value other than 0 to 4 falls through to c.
 * QueryInterceptorDatabase is package-private in the served Room, so the database is kept untyped and the
 * hooks are removed.
 */
public final class DatabaseCallbackRunnable implements Runnable {
    public final int kind;
    public final Object database;

    public DatabaseCallbackRunnable(Object queryInterceptorDatabase, int kind) {
        this.kind = kind;
        this.database = queryInterceptorDatabase;
    }

    @Override
    public final void run() {
        // Both fields are final, so the same instance can be posted more than once and runs the
        // same hook each time.
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            default:
                return;
        }
    }
}
