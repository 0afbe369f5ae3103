package com.valmenex;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Rx error handler. Both modes print the stack trace and send the snapshot map as JSON, with the
 * error message, to "/v1/dev/snap".
 * The report went through the Youmi presenter (ym_final), an obfuscated class that is not in the tree, so
 * it is no longer sent.
 */
public final class ErrorReportConsumer implements Consumer {
    public final int mode;
    public final HashMap snapshot;

    public ErrorReportConsumer(HashMap snapshot, int mode) {
        this.mode = mode;
        this.snapshot = snapshot;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object result) {
        String message;
        switch (this.mode) {
            case 0:
                Throwable error = (Throwable) result;
                error.printStackTrace();
                // The map is serialized when the error arrives, so any changes made to it before
                // then are included.
                String json = new Gson().toJson(this.snapshot);
                // getMessage() may return null, so the report can carry a null message.
                message = error.getMessage();
                return;
            default:
                Throwable otherError = (Throwable) result;
                otherError.printStackTrace();
                String otherJson = new Gson().toJson(this.snapshot);
                message = otherError.getMessage();
                return;
        }
    }
}
