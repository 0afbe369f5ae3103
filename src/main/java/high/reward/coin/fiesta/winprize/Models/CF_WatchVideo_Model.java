/*
 * Gson reply of the watch-video list: the common reply fields, the earning points and the videos
 * as nested Video items. Each Video gives an id, title, point value, type and remaining limit, all
 * as strings that the caller must parse before any arithmetic.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

public class CF_WatchVideo_Model implements Serializable {

    @Expose
    private String adFailUrl;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    @Expose
    private String userToken;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * An ArrayList of Video after Gson parsing, in the server's order; null when the reply has no
     * list.
     */
    @Expose
    private List<Video> data;
    @Expose
    private String earningPoint;

    public List<Video> getData() {
        return data;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    /** One video of the list, with the watches left of its daily limit. */
    public static class Video implements Serializable {
        @Expose
        private String id;
        @Expose
        private String title;
        @Expose
        private String points;
        /**
         * Held as text; parse it before comparing it with zero or with another count.
         */
        @Expose
        private String remainingLimit;
        @Expose
        private String type;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPoints() {
            return points;
        }

        public String getRemainingLimit() {
            return remainingLimit;
        }

        public String getType() {
            return type;
        }
    }
}
