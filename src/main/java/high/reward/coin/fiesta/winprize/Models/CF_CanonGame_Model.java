/*
 * Gson model of a canon game reply: the shared status, message, token, ad-fail URL and in-app
 * trigger fields plus targets, time, points and earningPoint, all kept as strings.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_CanonGame_Model implements Serializable {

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
    /**
     * targets and time arrive as strings, so a reader converts them itself and gets null when a
     * key is missing.
     */
    @Expose
    private String targets;
    @Expose
    private String time;
    @Expose
    private String points;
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

    public String getTargets() {
        return targets;
    }

    public String getTime() {
        return time;
    }

    public String getPoints() {
        return points;
    }

    public String getEarningPoint() {
        return earningPoint;
    }
}
