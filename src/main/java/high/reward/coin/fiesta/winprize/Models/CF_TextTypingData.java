/*
 * Gson reply for the text-typing task: the common reply fields and the updated earning points,
 * added to whatever CF_TypingTextData declares. Every value stays the raw JSON string and is null
 * when its key is absent.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

public class CF_TextTypingData extends CF_TypingTextData {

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
    @Expose
    private String earningPoint;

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

    public String getEarningPoint() {
        return earningPoint;
    }
}
