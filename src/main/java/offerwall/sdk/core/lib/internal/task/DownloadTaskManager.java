package offerwall.sdk.core.lib.internal.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The download tasks of offers; the SDK's code in the tree keeps none, so its check only logs.
 */
public final class DownloadTaskManager {
    public static final DownloadTaskManager instance = new DownloadTaskManager();

    /**
     * A single thread, so download checks never overlap and run in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private DownloadTaskManager() {
    }
}
