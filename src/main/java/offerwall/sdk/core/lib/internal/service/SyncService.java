package offerwall.sdk.core.lib.internal.service;

import com.garnetec.sdk.core.service.runtime.ReportAllRunTimeTask;
import com.garnetec.sdk.core.service.runtime.RunTimeTaskManager;

/**
 * The background worker's sync: reports the run times that reached their target
 * (ReportAllRunTimeTask) on the run-time manager's executor.
 */
public final class SyncService {
    public static final SyncService instance = new SyncService();

    private SyncService() {
    }

    public void sync() {
        RunTimeTaskManager manager = RunTimeTaskManager.instance;
        // The task is submitted, not run here, so sync returns at once. The report runs after work
        // already queued on that executor.
        manager.executor.execute(new ReportAllRunTimeTask(manager));
    }
}
