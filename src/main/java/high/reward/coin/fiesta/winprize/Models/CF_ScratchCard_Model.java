/*
 * Gson reply of the scratch-card list: the common reply fields, the earning points, the images for
 * scratched and unscratched cards, and the cards themselves as CF_ScratchCardList items. Every
 * value stays the JSON's string, and nothing here checks or converts it.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

public class CF_ScratchCard_Model implements Serializable {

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
     * Gson builds this as an ArrayList of CF_ScratchCardList in the JSON order; it is null, not
     * empty, when the reply has no list.
     */
    @Expose
    private List<CF_ScratchCardList> data;
    @Expose
    private String earningPoint;
    @Expose
    private String scratchedImage;
    @Expose
    private String unscratchedImage;

    public List<CF_ScratchCardList> getData() {
        return data;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getScratchedImage() {
        return scratchedImage;
    }

    public String getUnscratchedImage() {
        return unscratchedImage;
    }
}
