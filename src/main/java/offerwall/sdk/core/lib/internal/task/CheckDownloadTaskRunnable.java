package offerwall.sdk.core.lib.internal.task;

import offerwall.sdk.internal.core.report.ErrorReporter;

/**
 * The background worker's check of the download tasks (see DownloadTaskManager).
 */
public final class CheckDownloadTaskRunnable implements Runnable {
    /**
     * The manager is accepted but not kept, and run only logs.
     */
    public CheckDownloadTaskRunnable(DownloadTaskManager manager) {
    }

    @Override
    public void run() {
        ErrorReporter.debug("CheckDownloadTaskRunnable", "no download tasks");
    }
}
