/*
 * Helpers for the crash upload path: locate the crash folder under the app cache, read a file into
 * text, send a batch of crash entries and delete single files. One upload subscription is kept in
 * a static field that the result consumers clear when a response arrives. Files are removed after
 * a response by DeleteFilesConsumer, not by this class.
 */
package offerwall.sdk.internal.core.instrument;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import offerwall.sdk.internal.core.report.ErrorReporter;

public class CrashUploader {
    /**
     * Shared by the consumers, which dispose it and set it to null when a response arrives.
     */
    public static Disposable disposable;

    /**
     * get crash dir
     *
     * @return crash dir
     */
    public static File getCrashDir() {
        // Depends on ErrorReporter.application already being set; otherwise this dereference
        // throws.
        File cacheDir = ErrorReporter.application.getCacheDir();
        File crashDir = new File(cacheDir, "sdk_instrument");
        if (!crashDir.exists()) {
            boolean success = crashDir.mkdirs();
            if (!success) {
                // Null tells callers there is nowhere to read or delete crash files.
                return null;
            }
        }
        return crashDir;
    }

    /**
     * read file
     *
     * @param fis fis
     * @return string
     * @throws IOException IOException
     */
    public static String readStream(FileInputStream fis) throws IOException {
        BufferedInputStream bis = null;
        InputStreamReader reader = null;

        try {
            bis = new BufferedInputStream(fis);
            // Decodes bytes with the platform default charset.
            reader = new InputStreamReader(bis);
            StringBuilder sb = new StringBuilder();
            int i;
            char[] buffer = new char[2048];
            while ((i = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, i);
            }
            return sb.toString();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException ignored) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * upload crash log
     *
     * @param reports crash log
     */
    public static void uploadReports(File[] files, ArrayList reports) {
        // An empty batch returns early, so no request is made and no file is deleted.
        if (reports.size() == 0) {
            return;
        }
        try {
            // Any upload still running is cancelled first, so only one request is active at a
            // time.
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
            // The request runs on the IO scheduler and its result is handled on the main thread.
            disposable = ErrorReporter.getApi().uploadCrashLogs(reports)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DeleteFilesConsumer(files), new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * delete file
     *
     * @param name name
     */
    public static void deleteFile(String name) {
        ErrorReporter.log("InstrumentUtility", "deleteFile " + name);
        File crashDir = getCrashDir();
        // Nothing happens when the folder cannot be created or the name is null.
        if (crashDir != null && name != null) {
            File crashFile = new File(crashDir, name);
            // noinspection ResultOfMethodCallIgnored
            crashFile.delete();
        }
    }
}
