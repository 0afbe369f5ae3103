// Stand-in for firebase-perf's FirebasePerfUrlConnection, which no registry here serves. The real one times
// the request; the stand-in opens the stream of the URL it wraps.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /**
     * Records no request metrics, unlike firebase-perf.
     */
    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
