package com.valmenex;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Runs one of three FirebaseMessaging jobs against the same TaskCompletionSource. Ids other than 0
 * and 1 take the last one.
 * The three jobs are private lambdas of FirebaseMessaging in the served library, so the calls are removed.
 */
public final class MessagingTaskRunnable implements Runnable {
    public final int caseId;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource taskSource;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                // The chosen job receives the source. Completing it is up to that job, and a job
                // that never completes it leaves the task pending.
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    public MessagingTaskRunnable(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, int caseId) {
        this.caseId = caseId;
        this.messaging = firebaseMessaging;
        this.taskSource = taskCompletionSource;
    }
}
