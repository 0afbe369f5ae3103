package offerwall.sdk.core.internal.service.report;

import com.garnetec.sdk.core.service.runtime.DeleteRunTimeTask;

/**
 * Runs after an app's run time was reported: the stored run time of that user (appName) and
 * package (appId) is deleted, as DeleteRunTimeTask does.
 */
public class RunTimeReportTask extends DeleteRunTimeTask {
    /**
     * The order is appName first, then appId; it goes unchanged to DeleteRunTimeTask.
     */
    public RunTimeReportTask(String appName, String appId) {
        super(appName, appId);
    }
}
