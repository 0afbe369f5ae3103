/*
 * Gson model of a milestone reply: the envelope fields that CF_ReplyStatus_Model also declares, a
 * helpVideoUrl, and milestones both as a list and as a single object. Either one is null when the
 * JSON omits its key, so code reading one must not assume the other is filled.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class CF_Item_Milestones_Model implements Serializable {

    @Expose
    private String adFailUrl;
    @Expose
    private String helpVideoUrl;
    @Expose
    private String message;
    @Expose
    private String status;
    @Expose
    private String tigerInApp;
    @Expose
    private String userToken;
    /** The milestones of the list, and the one milestone of the details screen. */
    @Expose
    private List<Milestone> data;
    @Expose
    private Milestone milestone;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getHelpVideoUrl() {
        return helpVideoUrl;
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

    public List<Milestone> getData() {
        return data;
    }

    public Milestone getMilestone() {
        return milestone;
    }

    /** One milestone: its reward points, its target and how much of it the user has completed. */
    public static class Milestone implements Serializable {
        @Expose
        private String id;
        @Expose
        private String title;
        @Expose
        private String description;
        @Expose
        private String points;
        /**
         * Read as an int, unlike the string fields: a missing key gives 0, and a non-numeric value
         * makes Gson throw for the whole reply.
         */
        @Expose
        private int target;
        /**
         * Progress is completed over target, so 4 of 10 gives 40 percent; code that divides must
         * guard against a target of 0, which a missing key also yields, and nothing here clamps
         * completed to target.
         */
        @Expose
        private int completed;
        /**
         * A flag string, not a boolean; null when absent.
         */
        @Expose
        private String isClaimed;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPoints() {
            return points;
        }

        public int getTarget() {
            return target;
        }

        public int getCompleted() {
            return completed;
        }

        public String getIsClaimed() {
            return isClaimed;
        }
    }
}
