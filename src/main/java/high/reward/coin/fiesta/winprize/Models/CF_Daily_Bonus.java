/*
 * Holds the daily-login bonus response: the per-day entries, the last claimed day, whether today
 * is claimed, and a watch-website task with its link and time. Gson fills it by reflection, and
 * callers use the paired getters and setters. Flags and day numbers stay Strings and are null when
 * absent.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CF_Daily_Bonus implements Serializable {

    @SerializedName("data")
    private List<CF_Item_DailyLogin> data;

    @SerializedName("homeNote")
    private String homeNote;

    /**
     * This flag is kept as text, so a check must compare against the exact string the server sends
     * rather than test a boolean.
     */
    @SerializedName("isTodayClaimed")
    private String isTodayClaimed;

    @Expose
    private String isWatchWebsite;

    @SerializedName("lastClaimedDay")
    private String lastClaimedDay;

    @Expose
    private CF_TopAds topAds;

    /**
     * The time value is text as well, so callers must parse it before doing any arithmetic with
     * it.
     */
    @Expose
    private String watchWebsiteTime;

    @Expose
    private String watchWebsiteUrl;

    public List<CF_Item_DailyLogin> getData() {
        return this.data;
    }

    public String getHomeNote() {
        return this.homeNote;
    }

    public String getIsTodayClaimed() {
        return this.isTodayClaimed;
    }

    public String getIsWatchWebsite() {
        return this.isWatchWebsite;
    }

    public String getLastClaimedDay() {
        return this.lastClaimedDay;
    }

    public CF_TopAds getTopAds() {
        return this.topAds;
    }

    public String getWatchWebsiteTime() {
        return this.watchWebsiteTime;
    }

    public String getWatchWebsiteUrl() {
        return this.watchWebsiteUrl;
    }

    public void setData(List<CF_Item_DailyLogin> data) {
        this.data = data;
    }

    public void setHomeNote(String homeNote) {
        this.homeNote = homeNote;
    }

    public void setIsTodayClaimed(String isTodayClaimed) {
        this.isTodayClaimed = isTodayClaimed;
    }

    public void setIsWatchWebsite(String isWatchWebsite) {
        this.isWatchWebsite = isWatchWebsite;
    }

    public void setLastClaimedDay(String lastClaimedDay) {
        this.lastClaimedDay = lastClaimedDay;
    }

    public void setTopAds(CF_TopAds topAds) {
        this.topAds = topAds;
    }

    public void setWatchWebsiteTime(String watchWebsiteTime) {
        this.watchWebsiteTime = watchWebsiteTime;
    }

    public void setWatchWebsiteUrl(String watchWebsiteUrl) {
        this.watchWebsiteUrl = watchWebsiteUrl;
    }
}
