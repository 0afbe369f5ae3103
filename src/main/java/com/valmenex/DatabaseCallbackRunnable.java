package com.valmenex;

import androidx.room.QueryInterceptorDatabase;

/**
 * One Runnable class for several QueryInterceptorDatabase callbacks; kind picks the static hook to
 * run, and any value other than 0 to 4 falls through to c.
 */
public final class DatabaseCallbackRunnable implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;

    public DatabaseCallbackRunnable(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.kind = i;
        this.database = queryInterceptorDatabase;
    }

    @Override
    public final void run() {
        // Both fields are final, so the same instance can be posted more than once and runs the
        // same hook each time.
        int i = this.kind;
        QueryInterceptorDatabase queryInterceptorDatabase = this.database;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.n(queryInterceptorDatabase);
                return;
            case 1:
                QueryInterceptorDatabase.j(queryInterceptorDatabase);
                return;
            case 2:
                QueryInterceptorDatabase.f(queryInterceptorDatabase);
                return;
            case 3:
                QueryInterceptorDatabase.d(queryInterceptorDatabase);
                return;
            case 4:
                QueryInterceptorDatabase.i(queryInterceptorDatabase);
                return;
            default:
                QueryInterceptorDatabase.c(queryInterceptorDatabase);
                return;
        }
    }
}
