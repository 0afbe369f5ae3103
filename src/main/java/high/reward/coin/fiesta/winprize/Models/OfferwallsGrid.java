/*
 * Holds one grid entry read from JSON: its icon, image, screen number and link are kept as
 * strings. It has no setters, so its values come only from Gson filling the fields by reflection.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

public class OfferwallsGrid {
    @Expose
    private String icon;
    @Expose
    private String image;
    @Expose
    private String screenNo;
    @Expose
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getUrl() {
        return url;
    }
}
