/*
 * Carries a tracking id and a package name into a job that, when run, writes one debug log line
 * naming both and does nothing else.
 */
package offerwall.sdk.core.lib.internal.click;

import offerwall.sdk.internal.core.report.ErrorReporter;

/**
 * Stops the click stat of an installed package (see ClickStatManager).
 */
public final class StopClickStatRunnable implements Runnable {
    private final String trackingId;
    private final String packageName;

    public StopClickStatRunnable(String trackingId, String packageName) {
        this.trackingId = trackingId;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        // String concatenation prints a null trackingId or packageName as "null", so the log line
        // is written even when either value is missing.
        ErrorReporter.debug("StopClickStatRunnable", "stop click stat " + trackingId + " " + packageName);
    }
}
