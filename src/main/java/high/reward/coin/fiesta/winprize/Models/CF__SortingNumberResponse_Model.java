/*
 * Holds one decoded server reply as a plain bean: Gson fills its private fields from JSON by
 * reflection, and callers read them through getters or replace them through setters. Besides its
 * String settings it carries two ad objects and a list of CF_Item_SortingNumber entries. No method
 * checks or converts anything, so a key missing from the JSON leaves its field null, and every
 * numeric or flag value stays a raw string that the caller must parse.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance works only if the CF_FloatingAds, CF_TopAds and list items it
 * holds are serializable as well, because each of them is written along with it.
 */
public class CF__SortingNumberResponse_Model implements Serializable {


    @Expose
    private String adFailUrl;
    @Expose
    private String buttonImage;
    @Expose
    private String buttonTextColor;
    @Expose
    private String creditPoint;
    @Expose
    private String earningPoint;
    @Expose
    private String gameText;
    @Expose
    private String gameTime;
    @Expose
    private String gameType;
    @SerializedName("homeNote")
    private String homeNote;
    @Expose
    private String isShowAds;
    @Expose
    private String isTodayTaskCompleted;
    @Expose
    private String lastDate;
    @Expose
    private String message;
    @Expose
    private String nextGameTime;
    /**
     * Gson accepts any JSON string here, as it does for the other count and point fields, so a
     * value such as "25" reaches the caller unparsed and checking its format is left to that
     * caller.
     */
    @Expose
    private String points;
    @Expose
    private String remainGameCount;
    @Expose
    private String screenNo;
    @Expose
    private String status;
    @Expose
    private String taskButton;
    @Expose
    private String taskId;
    @Expose
    private String taskNote;
    @Expose
    private String tigerInApp;
    @SerializedName("timerTextColor")
    private String timerTextColor;
    @Expose
    private String todayDate;
    @Expose
    private String totalCount;
    @Expose
    private String totalGameCount;
    @Expose
    private String userToken;
    @Expose
    private String winningPoints;
    @Expose
    private CF_FloatingAds floatingAds;
    @Expose
    private CF_TopAds topAds;

    /**
     * This is null when the reply has no "data" key, but an empty JSON array gives an empty list,
     * so callers must handle both cases.
     */
    @Expose
    private List<CF_Item_SortingNumber> data;


    public String getAdFailUrl() {
        return adFailUrl;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are seen by
     * every holder of this model.
     */
    public List<CF_Item_SortingNumber> getData() {
        return data;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public CF_FloatingAds getFloatingAds() {
        return floatingAds;
    }

    public String getGameText() {
        return gameText;
    }

    public String getGameTime() {
        return gameTime;
    }

    public String getGameType() {
        return gameType;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public String getIsShowAds() {
        return isShowAds;
    }

    public String getIsTodayTaskCompleted() {
        return isTodayTaskCompleted;
    }

    public String getLastDate() {
        return lastDate;
    }

    public String getMessage() {
        return message;
    }

    public String getNextGameTime() {
        return nextGameTime;
    }

    public String getPoints() {
        return points;
    }

    public String getRemainGameCount() {
        return remainGameCount;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskButton() {
        return taskButton;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskNote() {
        return taskNote;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public CF_TopAds getTopAds() {
        return topAds;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalGameCount() {
        return totalGameCount;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getWinningPoints() {
        return winningPoints;
    }


    /**
     * Setters store values without validation, so null or malformed strings pass through
     * unchanged.
     */
    public void setAdFailUrl(String adFailUrl) {
        this.adFailUrl = adFailUrl;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show through
     * getData.
     */
    public void setData(List<CF_Item_SortingNumber> data) {
        this.data = data;
    }

    public void setEarningPoint(String earningPoint) {
        this.earningPoint = earningPoint;
    }

    public void setFloatingAds(CF_FloatingAds floatingAds) {
        this.floatingAds = floatingAds;
    }

    public void setGameText(String gameText) {
        this.gameText = gameText;
    }

    public void setGameTime(String gameTime) {
        this.gameTime = gameTime;
    }

    public void setHomeNote(String homeNote) {
        this.homeNote = homeNote;
    }

    public void setIsShowAds(String isShowAds) {
        this.isShowAds = isShowAds;
    }

    public void setIsTodayTaskCompleted(String isTodayTaskCompleted) {
        this.isTodayTaskCompleted = isTodayTaskCompleted;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNextGameTime(String nextGameTime) {
        this.nextGameTime = nextGameTime;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setRemainGameCount(String remainGameCount) {
        this.remainGameCount = remainGameCount;
    }

    public void setScreenNo(String screenNo) {
        this.screenNo = screenNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskButton(String taskButton) {
        this.taskButton = taskButton;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskNote(String taskNote) {
        this.taskNote = taskNote;
    }

    public void setTigerInApp(String tigerInApp) {
        this.tigerInApp = tigerInApp;
    }

    public void setTodayDate(String todayDate) {
        this.todayDate = todayDate;
    }

    public void setTopAds(CF_TopAds topAds) {
        this.topAds = topAds;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalGameCount(String totalGameCount) {
        this.totalGameCount = totalGameCount;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setWinningPoints(String winningPoints) {
        this.winningPoints = winningPoints;
    }
}
