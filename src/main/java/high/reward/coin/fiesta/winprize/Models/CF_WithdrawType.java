/*
 * A withdrawal category from a reply: its type string and a background string, both filled by Gson
 * and null when absent.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_WithdrawType implements Serializable {

    @Expose
    private String background;
    @Expose
    private String type;

    public String getBackground() {
        return background;
    }

    public String getType() {
        return type;
    }
}
