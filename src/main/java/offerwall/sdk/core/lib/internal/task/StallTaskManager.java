package offerwall.sdk.core.lib.internal.task;

import com.garnetec.sdk.core.service.runtime.InstalledPackageService;

/**
 * The install ("stall") tasks: the installs of offer packages, which InstalledPackageService reports.
 */
public final class StallTaskManager extends InstalledPackageService {
    /**
     * This is the one shared instance; the private constructor keeps others from being made.
     */
    public static final StallTaskManager instance = new StallTaskManager();

    private StallTaskManager() {
    }
}
