/*
 * Receives each line from OkHttp's logging interceptor and discards it, so nothing is printed.
 */
package offerwall.sdk.core.internal.http;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public final void log(String message) {
    }
}
