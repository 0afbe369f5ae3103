/*
 * Gson model of a reply with the envelope fields also declared by CF_ReplyStatus_Model and a
 * moreAppsList of CF_Item_MoreApps entries. The list is null, not empty, when its key is absent,
 * so callers check it before use.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class CF_MoreApps_Model implements Serializable {
    @Expose
    private List<CF_Item_MoreApps> moreAppsList;

    @Expose
    private String adFailUrl;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    @Expose
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getUserToken() {
        return userToken;
    }

    public List<CF_Item_MoreApps> getMoreAppsList() {
        return moreAppsList;
    }
}
