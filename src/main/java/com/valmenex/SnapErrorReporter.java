package com.valmenex;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

// The report went through obfuscated Youmi UI members (YoumiBaseActivity$ym_final, T) that are not in the tree,
// so the activity is kept untyped and the report is no longer sent.
public final class SnapErrorReporter implements Consumer{
    public final int mode;

    public final Object activity;

    public final HashMap params;

    public SnapErrorReporter(Object activity, HashMap requestParams, int mode) {
        this.mode = mode;
        this.activity = activity;
        params = requestParams;
    }

    /**
     * The result must be a Throwable, or the cast throws; null throws when the stack trace is
     * printed.
     */
    @Override
    public void accept(Object result) {
        // Both branches take the same steps, so the mode does not change what happens.
        switch (mode) {
            case 0:
                Throwable error = (Throwable) result;
                error.printStackTrace();
                String json = new Gson().toJson(params);
                String message = error.getMessage();
                break;

            default:
                Throwable otherError = (Throwable) result;
                otherError.printStackTrace();
                String otherJson = new Gson().toJson(params);
                String otherMessage = otherError.getMessage();
                break;
        }
    }
}
