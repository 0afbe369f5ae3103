/*
 * Holds one parsed server response that pairs a coin or wallet history page with account details,
 * share and payment text, and ad settings. Gson fills it by reflection and callers read it back
 * through the getters. Nearly every field is a String, a boxed Long or a list, so any JSON key
 * missing from the response leaves its field null and callers must null-check it and parse numbers
 * or flags themselves. Implementing Serializable lets an instance go through Java serialization,
 * which also requires every nested model it holds to be serializable.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CF_CoinHistory_Model implements Serializable {

    @Expose
    private String adFailUrl;

    @Expose
    private String currentPage;

    @Expose
    private List<CF_Item_WalletList> data;

    @Expose
    private String earningPoint;

    @Expose
    private String homeNote;

    @Expose
    private String isShowInterstitial;

    @Expose
    private List<CF_Item_ChooseNumberMyHistory> luckyNumberMyHistoryList;

    @Expose
    private String message;

    @Expose
    private CF_MiniAds miniAds;

    /**
     * payment carries no Gson annotation, so with excludeFieldsWithoutExposeAnnotation() it is
     * skipped when parsing and stays null unless setPayment is called; with default Gson it maps
     * from the key "payment".
     */
    private CF_Item_WalletList payment;

    @Expose
    private String shareText;

    @Expose
    private String status;

    @SerializedName("tigerInApp")
    private String tigerInApp;

    @Expose
    private CF_TopAds topAds;

    /**
     * This boxed Long stays null when the key is missing, so auto-unboxing it into a long throws
     * NullPointerException.
     */
    @Expose
    private Long totalIteam;

    @Expose
    private Long totalPage;

    @Expose
    private String upiImage;

    @Expose
    private String userToken;

    @Expose
    private List<CF_Item_WalletList> walletList;

    @Expose
    private String withdrawnPoints;

    public String getAdFailUrl() {
        return this.adFailUrl;
    }

    public String getCurrentPage() {
        return this.currentPage;
    }

    public List<CF_Item_WalletList> getData() {
        return this.data;
    }

    public String getEarningPoint() {
        return this.earningPoint;
    }

    public String getHomeNote() {
        return this.homeNote;
    }

    public String getIsShowInterstitial() {
        return this.isShowInterstitial;
    }

    public List<CF_Item_ChooseNumberMyHistory> getLuckyNumberMyHistoryList() {
        return this.luckyNumberMyHistoryList;
    }

    public String getMessage() {
        return this.message;
    }

    public CF_MiniAds getMiniAds() {
        return this.miniAds;
    }

    public CF_Item_WalletList getPayment() {
        return this.payment;
    }

    /**
     * shareText and upiImage have getters but no setters, so only Gson reflection or Java
     * deserialization ever fills them.
     */
    public String getShareText() {
        return this.shareText;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTigerInApp() {
        return this.tigerInApp;
    }

    public CF_TopAds getTopAds() {
        return this.topAds;
    }

    public Long getTotalIteam() {
        return this.totalIteam;
    }

    public Long getTotalPage() {
        return this.totalPage;
    }

    public String getUpiImage() {
        return this.upiImage;
    }

    public String getUserToken() {
        return this.userToken;
    }

    public List<CF_Item_WalletList> getWalletList() {
        return this.walletList;
    }

    public String getWithdrawnPoints() {
        return this.withdrawnPoints;
    }

    public void setAdFailUrl(String adFailUrl) {
        this.adFailUrl = adFailUrl;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * The caller's list reference is stored as is, so later changes to that list show through
     * getData.
     */
    public void setData(List<CF_Item_WalletList> data) {
        this.data = data;
    }

    public void setEarningPoint(String earningPoint) {
        this.earningPoint = earningPoint;
    }

    public void setHomeNote(String homeNote) {
        this.homeNote = homeNote;
    }

    public void setIsShowInterstitial(String isShowInterstitial) {
        this.isShowInterstitial = isShowInterstitial;
    }

    public void setLuckyNumberMyHistoryList(List<CF_Item_ChooseNumberMyHistory> luckyNumberMyHistoryList) {
        this.luckyNumberMyHistoryList = luckyNumberMyHistoryList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMiniAds(CF_MiniAds miniAds) {
        this.miniAds = miniAds;
    }

    public void setPayment(CF_Item_WalletList payment) {
        this.payment = payment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTigerInApp(String tigerInApp) {
        this.tigerInApp = tigerInApp;
    }

    public void setTopAds(CF_TopAds topAds) {
        this.topAds = topAds;
    }

    public void setTotalIteam(Long totalIteam) {
        this.totalIteam = totalIteam;
    }

    public void setTotalPage(Long totalPage) {
        this.totalPage = totalPage;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setWalletList(List<CF_Item_WalletList> walletList) {
        this.walletList = walletList;
    }

    public void setWithdrawnPoints(String withdrawnPoints) {
        this.withdrawnPoints = withdrawnPoints;
    }
}
