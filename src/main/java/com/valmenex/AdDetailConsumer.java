package com.valmenex;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Rx consumer for two ad requests: kinds 0 and 1 handle success and error for the steps-start
 * call, kind 2 and the default handle them for the detail call.
 * The presenter, its view and the response type are obfuscated Youmi UI classes that are not in the tree, so
 * the presenter is kept untyped and each kind only prints a received error.
 */
public final class AdDetailConsumer implements Consumer {
    public final int kind;
    public final Object presenter;
    public final HashMap params;

    public AdDetailConsumer(Object presenter, HashMap params, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public final void accept(Object error) {
        switch (kind) {
            case 0:
                break;
            case 1:
                Throwable startError = (Throwable) error;
                startError.printStackTrace();
                break;
            case 2:
                break;
            default:
                Throwable detailError = (Throwable) error;
                detailError.printStackTrace();
                break;
        }
    }
}
