/*
 * Handles the response to a batch upload. Every file in the array is deleted whatever the response
 * code; code 0 only adds a log line. The shared subscription is disposed and cleared first.
 */
package offerwall.sdk.internal.core.instrument;

import io.reactivex.functions.Consumer;

import java.io.File;

import offerwall.sdk.internal.core.http.HttpResponse;
import offerwall.sdk.internal.core.report.ErrorReporter;

public class DeleteFilesConsumer implements Consumer<HttpResponse> {

    public final File[] files;

    public DeleteFilesConsumer(File[] files) {
        this.files = files;
    }

    @Override
    public final void accept(HttpResponse httpResponse) {
        if (httpResponse.getCode() == 0) {
            ErrorReporter.log("InstrumentUtility", "upload crash success");
        }
        CrashUploader.disposable.dispose();
        CrashUploader.disposable = null;

        for (File file : files) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }
}
