/*
 * Lottie failure listener that logs network-related exceptions as warnings and returns. Any other
 * throwable is rethrown wrapped in IllegalStateException, so parse failures are not swallowed.
 */
package com.valmenex;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class LottieErrorListener
        implements LottieListener {
    @Override
    public final void onResult(Object object) {
        // Every result is assumed to be a Throwable; any other object fails here with
        // ClassCastException.
        Throwable throwable = (Throwable)object;
        // Network failures are only logged; anything else is treated as a parse error
        boolean isNetworkError = throwable instanceof SocketException || throwable instanceof ClosedChannelException || throwable instanceof InterruptedIOException || throwable instanceof ProtocolException || throwable instanceof SSLException || throwable instanceof UnknownHostException || throwable instanceof UnknownServiceException;
        // Subclasses match too because each test uses instanceof, so a SocketTimeoutException
        // counts as an InterruptedIOException.
        if (isNetworkError) {
            Logger.warning("Unable to load composition.", throwable);
            return;
        }
        throw new IllegalStateException("Unable to parse composition", throwable);
    }
}
