/*
 * One scratch card of a list reply as Gson fills it: its id, task title, point value and scratched
 * flag, all as raw JSON strings.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_ScratchCardList implements Serializable {

    @Expose
    private String id;
    /**
     * A string, not a boolean, so callers compare its text.
     */
    @Expose
    private String isScratched;
    @Expose
    private String scratchCardPoints;
    @Expose
    private String taskTitle;

    public String getId() {
        return id;
    }

    public String getIsScratched() {
        return isScratched;
    }

    public String getScratchCardPoints() {
        return scratchCardPoints;
    }

    public String getTaskTitle() {
        return taskTitle;
    }
}
