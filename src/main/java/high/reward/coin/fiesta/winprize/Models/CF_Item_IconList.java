/*
 * Gson model of one icon entry, the element type of CF_Giveaway_Model's socialPlatforms list. All
 * four values are strings, and url being declared after the getters makes no difference to Gson.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_Item_IconList implements Serializable {

    @Expose
    private String icon;
    @Expose
    private String isBlink;
    @Expose
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getIsBlink() {
        return isBlink;
    }

    public String getTitle() {
        return title;
    }

    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
