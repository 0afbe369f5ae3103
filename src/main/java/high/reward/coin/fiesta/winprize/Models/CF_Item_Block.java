/*
 * Describes one block as the server returns it: its id, background, icon and point value, all as
 * Strings under snake_case JSON keys.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CF_Item_Block implements Serializable {

    @SerializedName("block_bg")
    private String blockBg;

    @SerializedName("block_id")
    private String blockId;

    @SerializedName("block_points")
    private String blockPoints;

    @SerializedName("icon")
    private String icon;

    /**
     * There are getters only, so the values come solely from Gson reflection, and blockPoints must
     * be parsed before any arithmetic.
     */
    public String getBlockBg() {
        return this.blockBg;
    }

    public String getBlockId() {
        return this.blockId;
    }

    public String getBlockPoints() {
        return this.blockPoints;
    }

    public String getIcon() {
        return this.icon;
    }
}
