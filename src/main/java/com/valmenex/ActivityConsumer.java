package com.valmenex;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

/**
 * Consumer that passes a Configuration to FragmentActivity.C for kind 0, or an Intent to
 * FragmentActivity.B otherwise; the argument type must match.
 * (Both helpers are private lambdas of the served FragmentActivity, so the calls are removed.)
 */
public final class ActivityConsumer implements Consumer {
    public final FragmentActivity activity;
    public final int kind;

    public ActivityConsumer(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
