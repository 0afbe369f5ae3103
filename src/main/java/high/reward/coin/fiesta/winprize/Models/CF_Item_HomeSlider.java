/*
 * Gson model of one slider entry whose id, image, title, url and screenNo are strings left null
 * when missing. screenNo is text, so a caller that branches on it compares or parses the string.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_Item_HomeSlider implements Serializable {

    @Expose
    private String id;
    @Expose
    private String image;
    @Expose
    private String screenNo;
    @Expose
    private String title;
    @Expose
    private String url;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
