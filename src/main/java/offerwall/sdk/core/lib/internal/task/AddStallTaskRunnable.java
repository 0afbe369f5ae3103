package offerwall.sdk.core.lib.internal.task;

import com.garnetec.sdk.core.service.runtime.InstalledPackageReporter;

/**
 * An installed package (PackageReceiver): reports it if the user has an install task for it.
 */
public final class AddStallTaskRunnable extends InstalledPackageReporter {
    /**
     * InstalledPackageReporter does all the reporting; this type only names the install-task case.
     */
    public AddStallTaskRunnable(StallTaskManager manager, String packageName) {
        super(manager, packageName);
    }
}
