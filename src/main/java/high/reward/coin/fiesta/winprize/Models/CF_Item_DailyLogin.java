/*
 * Gson model of one daily entry whose day, points and isClaimed are all strings, so callers parse
 * numbers and compare the claim flag as text; a missing key leaves null.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_Item_DailyLogin implements Serializable {

    @Expose
    private String day;
    @Expose
    private String points;
    @Expose
    private String isClaimed;

    public String getDay() {
        return day;
    }

    public String getPoints() {
        return points;
    }

    public String getIsClaimed() {
        return isClaimed;
    }
}
