package com.valmenex;

import io.reactivex.functions.Consumer;

import net.youmi.overseas.android.base.YoumiBaseFragment;

import ym_if.ym_if.ym_if.ym_if.ym_double.ym_final;
import offerwall.sdk.core.internal.http.ym_else;

/**
 * Both modes do the same reset: increment YoumiBaseFragment.D and set fields d through i to empty
 * strings.
 */
public final class ResetFragmentStateConsumer implements Consumer {
    public final int mode;
    public final ym_final owner;

    public ResetFragmentStateConsumer(ym_final type, int mode) {
        this.mode = mode;
        this.owner = type;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The cast throws ClassCastException if anything other than ym_else is emitted.
        ym_else result = (ym_else) obj;
        switch (this.mode) {
            case 0: {
                YoumiBaseFragment youmiBaseFragment = this.owner.a;
                // D is incremented on every emission, so repeated emissions keep counting up.
                youmiBaseFragment.D++;
                youmiBaseFragment.d = "";
                youmiBaseFragment.e = "";
                youmiBaseFragment.f = "";
                youmiBaseFragment.g = "";
                youmiBaseFragment.h = "";
                youmiBaseFragment.i = "";
                break;
            }
            default: {
                YoumiBaseFragment youmiBaseFragment = this.owner.a;
                youmiBaseFragment.D++;
                youmiBaseFragment.d = "";
                youmiBaseFragment.e = "";
                youmiBaseFragment.f = "";
                youmiBaseFragment.g = "";
                youmiBaseFragment.h = "";
                youmiBaseFragment.i = "";
                break;
            }
        }
    }
}
