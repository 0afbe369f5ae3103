/*
 * Gson model of one list row whose entryDate, firstName, lastName and settleAmount are all
 * unparsed strings. A name built from both parts must handle either one being null when the JSON
 * omits it.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_Item_WalletList implements Serializable {

    @Expose
    private String entryDate;
    @Expose
    private String firstName;
    @Expose
    private String lastName;
    @Expose
    private String settleAmount;

    public String getEntryDate() {
        return entryDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSettleAmount() {
        return settleAmount;
    }
}
