package offerwall.sdk.core.lib.internal.task;

import com.garnetec.sdk.core.service.runtime.DeleteRunTimeTask;

import offerwall.sdk.core.lib.SdkConfig;

/**
 * A removed package (PackageReceiver): its run time is no longer tracked for the user.
 */
public final class RemoveStallTaskRunnable extends DeleteRunTimeTask {
    public RemoveStallTaskRunnable(StallTaskManager manager, String packageName) {
        // The user id is read when this object is built, and it is null before init. The manager
        // is not used.
        super(SdkConfig.getInstance().userId, packageName);
    }
}
