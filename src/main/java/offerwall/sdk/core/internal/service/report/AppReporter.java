package offerwall.sdk.core.internal.service.report;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Reports of installed offer apps: the report in flight, its retries after a timeout
 * (com.valmenex.ReportRetryConsumer) and the executor of the work that follows a report.
 */
public abstract class AppReporter {
    /**
     * A single thread, so follow-up work runs in submission order, never in parallel.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public Disposable subscription;
    /**
     * Retries spent on the current report; AppReportTask sets it back to 0.
     */
    public int retryCount;

    /** Sends the report of an app again. */
    public abstract void retry(String appId, String appName);
}
