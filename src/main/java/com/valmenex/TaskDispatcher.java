package com.valmenex;

import androidx.work.impl.WorkerUpdater;

import java.io.Serializable;

/**
 * Runs one of several posted jobs selected by caseId; the five slots hold that job's arguments,
 * and their types depend on the case.
 * Case 0 ran a private WorkerUpdater lambda, and cases 1 and up drove obfuscated Privonor executors that are
 * not in the tree; those bodies are removed.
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
                return;
            case 1:
                return;
            // Every caseId other than 0 and 1 lands here.
            default:
        }
    }

    /**
     * The fourth slot is typed Serializable only in this signature. run casts it back to a
     * caller-specific type.
     */
    public TaskDispatcher(Object first, Object second, Object third, Serializable fourth, Object fifth, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
