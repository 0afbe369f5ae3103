/*
 * Handles an upload error by writing a fixed log line; the throwable itself is discarded and no
 * file is touched.
 */
package offerwall.sdk.internal.core.instrument;

import io.reactivex.functions.Consumer;

import offerwall.sdk.internal.core.report.ErrorReporter;

public class UploadErrorConsumer implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) {
        ErrorReporter.log("InstrumentUtility", "upload crash throwable");
    }
}
