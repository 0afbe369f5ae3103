/*
 * Clears the activity's double-press flag n. BackKeyListener posts it 2 seconds after a first back
 * press so that a later press starts over. Every kind does the same thing; kind only records which
 * branch posted it.
 */
package com.valmenex;

import io.melrafen.offerwall.ui.melraFenMainActivity;

public final class ResetBackPressFlagRunnable implements Runnable {

    public final melraFenMainActivity activity;

    public final int kind;

    public ResetBackPressFlagRunnable(melraFenMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                activity.n = false;
                break;
            case 1:
                activity.n = false;
                break;
            default:
                activity.n = false;
                break;
        }
    }
}
