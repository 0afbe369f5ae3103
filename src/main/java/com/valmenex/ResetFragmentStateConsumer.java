package com.valmenex;

import io.reactivex.functions.Consumer;

/**
 * Both modes do the same reset: increment YoumiBaseFragment.D and set fields d through i to empty
 * strings.
 * The fragment, its owner and the emitted owner are obfuscated Youmi UI classes that are not in the tree, so
 * the owner is kept untyped and nothing is reset.
 */
public final class ResetFragmentStateConsumer implements Consumer {
    public final int mode;
    public final Object owner;

    public ResetFragmentStateConsumer(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        switch (this.mode) {
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
