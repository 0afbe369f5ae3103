package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Gson model of the envelope that every server reply carries: status ("1" ok, "0" message, "5"
 * session ended, ...), message, adFailUrl, userToken (a new token when not blank) and tigerInApp
 * (an in-app messaging event). CF_HomeData reads it beside CF_MainResponse; CF_WalletBalance_Model
 * extends it.
 */
public class CF_ReplyStatus_Model implements Serializable {

    /**
     * Subclasses such as CF_Login_Model inherit these five fields. Gson fills inherited fields
     * too, so subclasses declare only their extra keys.
     */
    @Expose
    private String status;

    @Expose
    private String message;

    @Expose
    private String adFailUrl;

    @Expose
    private String userToken;

    @Expose
    private String tigerInApp;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }
}
