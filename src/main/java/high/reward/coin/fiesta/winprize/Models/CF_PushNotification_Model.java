/*
 * Gson model of a notification payload with title, image, url, screenNo and taskId strings; it has
 * no separate id field, so its id is taskId.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_PushNotification_Model implements Serializable {

    @Expose
    private String image;
    @Expose
    private String screenNo;
    @Expose
    private String taskId;
    @Expose
    private String title;
    @Expose
    private String url;

    /** The item that the payload's screen opens: the payload carries its id as "taskId". */
    public String getId() {
        return taskId;
    }

    public String getImage() {
        return image;
    }

    public String getScreenNo() {
        return screenNo;
    }

    /**
     * Returns the same field as getId, so the two cannot disagree unless one getter is changed
     * alone.
     */
    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
