package com.valmenex;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Runnable that carries a query and its bound program to a QueryInterceptorDatabase hook; kind 0
 * uses l and any other value uses a.
 * QueryInterceptorDatabase and QueryInterceptorProgram are package-private in the served Room, so the
 * database and program are kept untyped and the hooks are removed.
 */
public final class QueryInterceptorRunnable implements Runnable {
    public final int kind;
    public final Object database;
    public final SupportSQLiteQuery query;
    public final Object program;

    /**
     * The argument order puts kind last, after database, query and program.
     */
    public QueryInterceptorRunnable(Object queryInterceptorDatabase, SupportSQLiteQuery query, Object queryInterceptorProgram, int kind) {
        this.kind = kind;
        this.database = queryInterceptorDatabase;
        this.query = query;
        this.program = queryInterceptorProgram;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
