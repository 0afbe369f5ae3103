package com.valmenex;

/**
 * Runnable that calls a static helper for kind 0 and the instance method otherwise.
 * The static helper is private in the served library, so kind 0 does nothing.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final com.applovin.exoplayer2.ui.f view;

    public ViewRunnable(com.applovin.exoplayer2.ui.f view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                break;
            default:
                view.b();
                break;
        }
    }
}
