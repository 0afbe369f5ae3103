package com.valmenex;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Shared no-op callback for deferred and transport errors; only HTTP log lines are forwarded.
 */
public final class LoggerCallbacks implements Deferred.DeferredHandler, TransportScheduleCallback, HttpLoggingInterceptor.Logger {
    public final void a(Exception exc) {
    }

    public final void handle(Provider provider) {
    }

    public final void log(String str) {
        com.alvarel.sdkone.offerwall.b_2.a(str);
    }
}
