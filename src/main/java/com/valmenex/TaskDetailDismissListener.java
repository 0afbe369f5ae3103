package com.valmenex;

import android.content.DialogInterface;

import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;

import ym_if.ym_if.ym_if.ym_if.ym_int.ym_double.ym_if_2;

/**
 * Runs cleanup with the activity's field n when the task detail dialog closes.
 */
public final class TaskDetailDismissListener implements DialogInterface.OnDismissListener {

    public final YoumiTaskDetailActivity activity;

    public TaskDetailDismissListener(YoumiTaskDetailActivity youmiTaskDetailActivity) {
        this.activity = youmiTaskDetailActivity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        // Reads the static field and ignores the value.
        int i = YoumiTaskDetailActivity.s0;
        ym_if_2.a(this.activity.n);
    }
}
