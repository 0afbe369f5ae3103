package com.valmenex;

/**
 * Player event callback that applies one of three handlers to the same owner, source and target;
 * mode 0 and 1 are explicit, anything else uses the last.
 * The listener interface, owner, source, target and handlers are AppLovin ExoPlayer classes that Java cannot
 * name (a class and a package share each name), so they are kept untyped and nothing is invoked.
 */
public final class ExoPlayerCallback {
    public final int mode;
    public final Object owner;
    public final Object source;
    public final Object target;

    public final void invoke(Object eventListener) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            default:
        }
    }

    public ExoPlayerCallback(Object ownerObject, Object sourceObject,
            Object targetObject, int kind) {
        mode = kind;
        owner = ownerObject;
        source = sourceObject;
        target = targetObject;
    }
}
