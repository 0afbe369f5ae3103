package com.valmenex;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import net.youmi.overseas.android.base.YoumiBaseActivity;
import net.youmi.overseas.android.base.YoumiBaseActivity$ym_final;

public final class SnapErrorReporter implements Consumer{
    public final int mode;

    public final YoumiBaseActivity$ym_final activity;

    public final HashMap params;

    public SnapErrorReporter(YoumiBaseActivity$ym_final activity, HashMap hashMap, int mode) {
        this.mode = mode;
        this.activity = activity;
        params = hashMap;
    }

    @Override
    public void accept(Object t) {
        switch (mode) {
            case 0:
                Throwable th = (Throwable) t;
                int nextInt = YoumiBaseActivity$ym_final.b;
                th.printStackTrace();
                String str = new Gson().toJson(params);
                String message = th.getMessage();
                int i = YoumiBaseActivity.T;
                activity.a.O("/v1/dev/snap", str, message);
                break;

            default:
                Throwable th1 = (Throwable) t;
                int nextInt1 = YoumiBaseActivity$ym_final.b;
                th1.printStackTrace();
                String str1 = new Gson().toJson(params);
                String message1 = th1.getMessage();
                int i1 = YoumiBaseActivity.T;
                activity.a.O("/v1/dev/snap", str1, message1);
                break;
        }
    }
}
