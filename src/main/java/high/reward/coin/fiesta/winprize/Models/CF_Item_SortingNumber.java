/*
 * Wraps one number as a string; compared as text, "10" sorts before "9".
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_Item_SortingNumber implements Serializable {

    @Expose
    private String number;

    public String getNumber() {
        return number;
    }
}
