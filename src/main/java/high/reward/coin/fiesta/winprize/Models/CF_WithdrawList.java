/*
 * One withdrawal option as Gson reads it: title, icon, type, amount, the minimum points it needs,
 * the input hint and the regxPatten value. Each is a raw string, null when the JSON lacks it.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_WithdrawList implements Serializable {

    @Expose
    private String amount;
    @Expose
    private String hintName;
    @Expose
    private String icon;
    @Expose
    private String id;
    /**
     * A string; parse it before comparing it with the user's points.
     */
    @Expose
    private String minPoint;
    @Expose
    private String regxPatten;
    @Expose
    private String title;
    @Expose
    private String type;

    public String getAmount() {
        return amount;
    }

    public String getHintName() {
        return hintName;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMinPoint() {
        return minPoint;
    }

    public String getRegxPatten() {
        return regxPatten;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
