package com.valmenex;

import androidx.work.WorkRequest;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several posted jobs selected by caseId; the five slots hold that job's arguments,
 * and their types depend on the case.
 */
public final class TaskDispatcher implements Runnable {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts the slots to its own types, so a caseId paired with the wrong arguments
        // fails with ClassCastException at run time.
        switch (caseId) {
            case 0:
                WorkerUpdater.a((WorkManagerImpl) this.first, (String) this.second, (OperationImpl) this.third, (Function0) this.fourth, (WorkRequest) this.fifth);
                return;
            case 1:
                io.privonor.core.net.d dispatcher = (io.privonor.core.net.d) this.first;
                io.privonor.core.net.o task = (io.privonor.core.net.o) this.second;
                io.privonor.core.net.c_2 currentExecutor = (io.privonor.core.net.c_2) this.third;
                io.privonor.core.net.c_2 callbackExecutor = (io.privonor.core.net.c_2) this.fourth;
                io.privonor.core.net.i callback = (io.privonor.core.net.i) this.fifth;
                dispatcher.getClass();
                // Runs the task, then hands its result or failure to the callback
                try {
                    task.run();
                    Object result = task.get();
                    if (callback != null) {
                        // When both executors are the same object the callback fires inline here,
                        // and it is also posted through the callback executor below, so it runs
                        // twice in that case.
                        if (currentExecutor == callbackExecutor) {
                            callback.a(result);
                        }
                        // The callback always goes through the executor returned for
                        // callbackExecutor, even after the inline call above.
                        dispatcher.b(callbackExecutor).execute(new CallbackRunnable(26, callback, result));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    if (callback != null) {
                        if (currentExecutor == callbackExecutor) {
                            callback.a(e);
                        }
                        dispatcher.b(callbackExecutor).execute(new CallbackRunnable(27, callback, e));
                        return;
                    }
                    return;
                }
            // Every caseId other than 0 and 1 lands here.
            default:
                io.privonor.protection.core.b_2 protectionDispatcher = (io.privonor.protection.core.b_2) this.first;
                io.privonor.protection.core.i protectionTask = (io.privonor.protection.core.i) this.second;
                io.privonor.protection.core.a_2 currentProtectionExecutor = (io.privonor.protection.core.a_2) this.third;
                io.privonor.protection.core.a_2 callbackProtectionExecutor = (io.privonor.protection.core.a_2) this.fourth;
                io.privonor.protection.core.g protectionCallback = (io.privonor.protection.core.g) this.fifth;
                protectionDispatcher.getClass();
                try {
                    protectionTask.run();
                    Object protectionResult = protectionTask.get();
                    if (protectionCallback != null) {
                        if (currentProtectionExecutor == callbackProtectionExecutor) {
                            protectionCallback.a(protectionResult);
                        }
                        protectionDispatcher.b(callbackProtectionExecutor).execute(new CallbackRunnable(28, protectionCallback, protectionResult));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    if (protectionCallback != null) {
                        if (currentProtectionExecutor == callbackProtectionExecutor) {
                            // The inline path reports failure through onFailure, while the posted
                            // path uses CallbackRunnable case 29.
                            protectionCallback.onFailure(e);
                        }
                        protectionDispatcher.b(callbackProtectionExecutor).execute(new CallbackRunnable(29, protectionCallback, e));
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * The fourth slot is typed Serializable only in this signature. run casts it back to a
     * caller-specific type.
     */
    public TaskDispatcher(Object first, Object second, Object third, Serializable serializable, Object fifth, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = serializable;
        this.fifth = fifth;
    }
}
