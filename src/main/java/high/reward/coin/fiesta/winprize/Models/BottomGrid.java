/*
 * Gson model of one bottom grid entry: the screen number, id, image, title and url all arrive as
 * strings. Gson fills the private fields by name, a missing key leaves a field null, and there are
 * no setters.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BottomGrid implements Serializable {

    @Expose
    private String actionScreenNo;
    @Expose
    private String id;
    @Expose
    private String image;
    @Expose
    private String title;
    @Expose
    private String url;

    public String getActionScreenNo() {
        return actionScreenNo;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
