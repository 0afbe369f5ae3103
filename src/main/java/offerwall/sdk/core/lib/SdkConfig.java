package offerwall.sdk.core.lib;

/**
 * The SDK's settings, set by YoumiOffersWallSdk.init: the app id and the user id, and the tracking id
 * of click stats (empty: none).
 */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    /**
     * volatile, so a value that init sets on one thread is seen by workers on others. Each field
     * is null until init.
     */
    public volatile String appId;
    public volatile String userId;
    public volatile String trackingId;

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return INSTANCE;
    }
}
