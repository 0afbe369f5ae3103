/*
 * Gson model of a referral reply: the envelope fields, referralCode and shareText, the income,
 * count and earningPoint values as strings, and a type. Only type has a setter, so a caller can
 * overwrite it after parsing, while every other field keeps its parsed value.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_ReferResponse_Model implements Serializable {

    @Expose
    private String adFailUrl;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    @Expose
    private String type;
    @Expose
    private String userToken;
    @Expose
    private String referralCode;
    @Expose
    private String shareText;
    @Expose
    private String referralIncome;
    /**
     * A count as text; "0" and a null from a missing key are different cases.
     */
    @Expose
    private String referredCount;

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

    public String getType() {
        return type;
    }

    /**
     * Replaces the parsed value, so a later getType returns whatever was set last, null included.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared after the getters, but Gson matches it by key like any other field.
     */
    @Expose
    private String earningPoint;

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getShareText() {
        return shareText;
    }

    public String getReferralIncome() {
        return referralIncome;
    }

    public String getReferredCount() {
        return referredCount;
    }
}
