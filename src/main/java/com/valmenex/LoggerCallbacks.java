package com.valmenex;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Shared no-op callback for deferred and transport errors; only HTTP log lines are forwarded.
 * HTTP log lines went to an obfuscated logger of the Alvarel SDK that is not in the tree; they are dropped.
 */
public final class LoggerCallbacks implements Deferred.DeferredHandler, TransportScheduleCallback, HttpLoggingInterceptor.Logger {
    public final void onSchedule(Exception exception) {
    }

    public final void handle(Provider provider) {
    }

    public final void log(String message) {
    }
}
