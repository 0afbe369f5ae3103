/*
 * Decrypted reply of the ABCD letters request, filled by Gson by field name. CF_SaveAlphabetLater
 * reads status, adFailUrl, userToken, message and tigerInApp itself and passes the whole model to
 * the screen on status "1".
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class CF_Alphabet_Model implements Serializable {

    @Expose
    private String adFailUrl;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    @Expose
    private String userToken;
    @Expose
    private String message;
    /**
     * Null when the reply has no data key, not an empty list.
     */
    @Expose
    private List<String> data;
    @Expose
    private String points;
    @Expose
    private String earningPoint;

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

    public List<String> getData() {
        return data;
    }

    public String getPoints() {
        return points;
    }

    public String getEarningPoint() {
        return earningPoint;
    }
}
