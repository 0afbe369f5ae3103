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

    public SnapErrorReporter(Object activity, HashMap hashMap, int mode) {
        this.mode = mode;
        this.activity = activity;
        params = hashMap;
    }

    @Override
    public void accept(Object t) {
        switch (mode) {
            case 0:
                Throwable th = (Throwable) t;
                th.printStackTrace();
                String str = new Gson().toJson(params);
                String message = th.getMessage();
                break;

            default:
                Throwable th1 = (Throwable) t;
                th1.printStackTrace();
                String str1 = new Gson().toJson(params);
                String message1 = th1.getMessage();
                break;
        }
    }
}
