package offerwall.sdk.core.internal.service.report;

/**
 * Runs after an app's install was reported; it clears the reporter's retries, so that the next
 * report starts with its own.
 */
public class AppReportTask implements Runnable {
    public final AppReporter reporter;
    public final String appId;
    public final String appName;

    public AppReportTask(AppReporter reporter, String appId, String appName) {
        this.reporter = reporter;
        this.appId = appId;
        this.appName = appName;
    }

    @Override
    public void run() {
        // Setting the count back to 0 lets the next report retry from zero instead of inheriting
        // spent retries.
        reporter.retryCount = 0;
    }
}
