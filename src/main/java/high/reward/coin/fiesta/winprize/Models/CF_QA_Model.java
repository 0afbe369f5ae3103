/*
 * Gson model of a FAQ reply: the envelope fields, a homeNote, a CF_TopAds object and a list of
 * CF_Item_QA pairs kept in the order of the JSON array. A missing key leaves its field null.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CF_QA_Model implements Serializable {

    @Expose
    private String adFailUrl;
    @SerializedName("FAQList")
    private List<CF_Item_QA> faqList;
    @Expose
    private String homeNote;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    @Expose
    private CF_TopAds topAds;
    @Expose
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public List<CF_Item_QA> getFAQList() {
        return faqList;
    }

    public String getHomeNote() {
        return homeNote;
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

    public CF_TopAds getTopAds() {
        return topAds;
    }

    public String getUserToken() {
        return userToken;
    }
}
