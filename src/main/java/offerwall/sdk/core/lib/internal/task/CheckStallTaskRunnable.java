package offerwall.sdk.core.lib.internal.task;

import android.content.pm.PackageManager;

import com.garnetec.sdk.core.data.dao.AppTaskDao;

import net.youmi.overseas.android.YoumiOffersWallSdk;

import offerwall.sdk.core.lib.SdkConfig;

/**
 * The background worker's check of the user's install tasks: a package that is installed already
 * (its broadcast missed) is reported as AddStallTaskRunnable does.
 */
public final class CheckStallTaskRunnable implements Runnable {
    private final StallTaskManager manager;

    public CheckStallTaskRunnable(StallTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        String userId = SdkConfig.getInstance().userId;
        // Before init sets a user there is nothing to query, so the check ends without doing
        // anything.
        if (userId == null) {
            return;
        }
        PackageManager packageManager = YoumiOffersWallSdk.getApp().getPackageManager();
        for (String packageName : AppTaskDao.queryPackages(userId)) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed.
                // That is how the loop tells installed packages from pending ones.
                packageManager.getPackageInfo(packageName, 0);
                // This calls run() directly on this thread, so each package is reported before the
                // next one is checked.
                new AddStallTaskRunnable(manager, packageName).run();
            } catch (PackageManager.NameNotFoundException notInstalled) {
                // still waiting for its install
            }
        }
    }
}
