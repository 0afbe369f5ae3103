package com.valmenex;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

/**
 * Continuation that forwards the task and completion source to one of two Utils helpers; any
 * non-zero kind uses the second.
 */
public final class TaskContinuation implements Continuation {

    public final int kind;
    public final TaskCompletionSource source;

    public TaskContinuation(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                return Utils.b(source, task);
            default:
                return Utils.a(source, task);
        }
    }
}
