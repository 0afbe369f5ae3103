package com.valmenex;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import ym_if.ym_if.ym_if.ym_if.ym_double.ym_final;

/**
 * Rx error handler. Both modes print the stack trace and send the snapshot map as JSON, with the
 * error message, to "/v1/dev/snap".
 */
public final class ErrorReportConsumer implements Consumer {
    public final int mode;
    public final HashMap snapshot;
    public final ym_final owner;

    public ErrorReportConsumer(ym_final type, HashMap hashMap, int mode) {
        this.mode = mode;
        this.owner = type;
        this.snapshot = hashMap;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        String message;
        switch (this.mode) {
            case 0:
                Throwable th = (Throwable) obj;
                th.printStackTrace();
                // The map is serialized when the error arrives, so any changes made to it before
                // then are included.
                String json = new Gson().toJson(this.snapshot);
                // getMessage() may return null, so the report can carry a null message.
                message = th.getMessage();
                this.owner.a.ym_if("/v1/dev/snap", json, message);
                return;
            default:
                Throwable th2 = (Throwable) obj;
                th2.printStackTrace();
                String json2 = new Gson().toJson(this.snapshot);
                message = th2.getMessage();
                this.owner.a.ym_if("/v1/dev/snap", json2, message);
                return;
        }
    }
}
