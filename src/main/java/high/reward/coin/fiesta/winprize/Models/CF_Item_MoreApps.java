package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/** One of the admin's other apps on the more-apps screen; a tap opens its store page by its package name. */
public class CF_Item_MoreApps implements Serializable {
    @Expose
    private String appName;

    @Expose
    private String description;

    @Expose
    private String icon;

    /**
     * Not checked here, and null when the key is missing. A store link built from it needs a
     * guard.
     */
    @Expose
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }
}
