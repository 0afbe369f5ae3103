package offerwall.sdk.core.internal.service.report;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Reports of the offers' app run times: the report in flight (subscription) and the executor of
 * the work that follows a report (com.valmenex.AppRunTimeReporter).
 */
public class RunTimeReporter {
    /**
     * A single thread keeps the work after each report in order, one task at a time.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public Disposable subscription;
}
