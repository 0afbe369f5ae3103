/*
 * A process-wide holder of instrumentation settings and device fields, created lazily as one
 * shared instance. Every field is public and volatile, so any thread can read or write it
 * directly, and writes become visible to other threads.
 */
package offerwall.sdk.internal.core;

public class InstrumentConfig {
    /**
     * Volatile so a thread that skips the lock still sees a fully built instance once the
     * reference is non-null.
     */
    public static volatile InstrumentConfig instance = null;

    public volatile boolean initialized;
    public volatile boolean enabled;
    public volatile boolean debug;
    public volatile String aid;
    public volatile String uid;
    public volatile String gaid;
    public volatile String imei;

    public volatile String appId;
    public volatile String channel;

    public volatile String sdkVersion;
    public volatile String country;
    public volatile String timezone;
    public volatile String deviceModel;
    public volatile String language;
    public volatile String userAgent;
    public volatile String packageName;
    public volatile String appVersion;
    public volatile String osVersion;
    public volatile int versionCode;

    public volatile boolean crashReportEnabled;
    public volatile boolean anrReportEnabled;
    public volatile int timeoutSeconds;
    public volatile int retryCount;
    public volatile String serverUrl;
    public volatile boolean logEnabled;

    public static InstrumentConfig getInstance() {
        if (instance == null) {
            synchronized (InstrumentConfig.class) {
                // Checked again inside the lock because two threads can both pass the first check;
                // only the first to enter creates the object.
                if (instance == null) {
                    instance = new InstrumentConfig();
                }
            }
        }
        return instance;
    }
}
