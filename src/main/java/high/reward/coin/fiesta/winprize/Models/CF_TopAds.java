/*
 * A banner entry of a reply, holding only the image string that CF_Common.showTopBannerAd
 * displays.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_TopAds implements Serializable {

    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
