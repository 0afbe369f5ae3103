package com.valmenex;

/**
 * Listener invoker whose kind picks one of four static calls, each given the stored listener,
 * exception and event argument.
 * The listener interface and the handlers are AppLovin ExoPlayer classes that Java cannot name (a class and a
 * package share each name), so the data is kept untyped and nothing is invoked.
 */
public final class ExoPlayerInvoker {
    public final Object listener;
    public final Exception exception;
    public final int kind;

    public ExoPlayerInvoker(Object listener, Exception exception, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.exception = exception;
    }

    public final void invoke(Object eventListener) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }
}
