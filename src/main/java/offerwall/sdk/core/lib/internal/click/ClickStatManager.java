package offerwall.sdk.core.lib.internal.click;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The click stats of offers: PackageReceiver stops them for a package that is installed or removed.
 * The SDK's code in the tree starts none, so stopping one only logs.
 */
public final class ClickStatManager {
    public static final ClickStatManager instance = new ClickStatManager();

    /**
     * A single thread, so stops for the same package run in the order PackageReceiver submits
     * them.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ClickStatManager() {
    }
}
