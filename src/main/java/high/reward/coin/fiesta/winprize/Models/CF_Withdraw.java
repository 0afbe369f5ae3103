/*
 * Gson reply of a withdrawal request: the message and the updated earning points plus the common
 * reply fields. All are raw strings and are null when absent.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_Withdraw implements Serializable {
    @Expose
    private String message;

    @Expose
    private String earningPoint;

    @Expose
    private String adFailUrl;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    @Expose
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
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

    public String getMessage() {
        return message;
    }

    public String getEarningPoint() {
        return earningPoint;
    }
}
