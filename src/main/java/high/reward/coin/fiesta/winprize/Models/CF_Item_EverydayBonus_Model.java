/*
 * Adds the envelope fields and earningPoint to the fields of CF_Daily_Bonus. Gson also fills
 * fields declared in superclasses, so one parse sets both levels. The envelope fields are declared
 * here rather than taken from CF_ReplyStatus_Model.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

/** The daily login reply: the days of CF_Daily_Bonus, with the new balance after a claim. */
public class CF_Item_EverydayBonus_Model extends CF_Daily_Bonus {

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

    /**
     * Kept as a string like the other amounts; null when the reply omits it.
     */
    @Expose
    private String earningPoint;

    public String getEarningPoint() {
        return earningPoint;
    }
}
