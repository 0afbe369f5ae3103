package com.valmenex;

import android.content.DialogInterface;

/**
 * Runs cleanup with the activity's field n when the task detail dialog closes.
 * The activity and its cleanup helper are obfuscated Youmi UI classes that are not in the tree, so the
 * activity is kept untyped and nothing runs.
 */
public final class TaskDetailDismissListener implements DialogInterface.OnDismissListener {

    public final Object activity;

    public TaskDetailDismissListener(Object youmiTaskDetailActivity) {
        this.activity = youmiTaskDetailActivity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
