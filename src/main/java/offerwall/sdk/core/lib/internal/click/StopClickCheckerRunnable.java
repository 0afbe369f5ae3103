package offerwall.sdk.core.lib.internal.click;

import offerwall.sdk.internal.core.report.ErrorReporter;

/**
 * Stops the click checker of a removed package (see ClickStatManager).
 */
public final class StopClickCheckerRunnable implements Runnable {
    private final String packageName;

    public StopClickCheckerRunnable(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void run() {
        // This only writes a debug log, and a null packageName prints as "null".
        ErrorReporter.debug("StopClickCheckerRunnable", "stop click checker " + packageName);
    }
}
