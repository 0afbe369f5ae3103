/*
 * Models a withdrawal-options response as Gson maps it from JSON: a status and message, per-user
 * values such as country and token, nested CF_ExitDialog and CF_TopAds objects, and the list of
 * CF_WithdrawList entries. Plain getters and setters expose each field with no checks or
 * conversion.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.util.List;

public class CF_WithdrawSubList_Model {

    @Expose
    private String adFailUrl;
    @Expose
    private String country;
    @Expose
    private CF_ExitDialog exitDialog;
    @Expose
    private String homeNote;
    @Expose
    private String isRateus;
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
    @Expose
    private List<CF_WithdrawList> withdrawList;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public void setAdFailUrl(String adFailUrl) {
        this.adFailUrl = adFailUrl;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public CF_ExitDialog getExitDialog() {
        return exitDialog;
    }

    public void setExitDialog(CF_ExitDialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public void setHomeNote(String homeNote) {
        this.homeNote = homeNote;
    }

    /**
     * isRateus has a getter but no setter, so it is filled only through Gson's reflective
     * deserialization.
     */
    public String getIsRateus() {
        return isRateus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public void setTigerInApp(String tigerInApp) {
        this.tigerInApp = tigerInApp;
    }

    public CF_TopAds getTopAds() {
        return topAds;
    }

    public void setTopAds(CF_TopAds topAds) {
        this.topAds = topAds;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Returns the stored list reference itself, or null when the key is absent from the JSON, so
     * callers need a null check before iterating.
     */
    public List<CF_WithdrawList> getWithdrawList() {
        return withdrawList;
    }

    public void setWithdrawList(List<CF_WithdrawList> withdrawList) {
        this.withdrawList = withdrawList;
    }

}
