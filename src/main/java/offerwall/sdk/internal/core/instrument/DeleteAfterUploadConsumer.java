/*
 * Handles the response to a single-file upload. Only a response code of 0 deletes the named file;
 * either way the shared subscription in CrashUploader is disposed and cleared.
 */
package offerwall.sdk.internal.core.instrument;

import io.reactivex.functions.Consumer;

import offerwall.sdk.internal.core.http.HttpResponse;
import offerwall.sdk.internal.core.report.ErrorReporter;

public class DeleteAfterUploadConsumer implements Consumer<HttpResponse> {

    public final String fileName;

    public DeleteAfterUploadConsumer(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public final void accept(HttpResponse httpResponse) {
        if (httpResponse.getCode() == 0){
            ErrorReporter.log("InstrumentUtility", "upload crash success");
            CrashUploader.deleteFile(fileName);
        }else {
            ErrorReporter.log("InstrumentUtility", "upload crash fail");
        }
        CrashUploader.disposable.dispose();
        CrashUploader.disposable = null;
    }
}
