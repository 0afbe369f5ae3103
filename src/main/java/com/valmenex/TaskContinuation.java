package com.valmenex;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

/**
 * Continuation that forwards the task and completion source to one of two Utils helpers; any
 * non-zero kind uses the second.
 * (The Utils helpers are private lambdas; both forward the task's outcome to the source as Utils does.)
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
                return forwardOutcome(source, task);
            default:
                return forwardOutcome(source, task);
        }
    }

    // Body of Crashlytics Utils' race/callTask continuations, which are private in the served library.
    private static Object forwardOutcome(TaskCompletionSource source, Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }
}
