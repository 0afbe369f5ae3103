/*
 * One step of a task's instructions, read by Gson from the task's step list as a single string.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_TaskOfferFootSteps implements Serializable {

    @Expose
    private String steps;

    public String getSteps() {
        return steps;
    }
}
