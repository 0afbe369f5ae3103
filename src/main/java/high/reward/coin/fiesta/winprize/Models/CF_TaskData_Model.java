/*
 * Gson reply for one task's details: the common reply fields plus a nested TaskDetails object.
 * TaskDetails carries the task's id, title, description, points, type, image, share text, a
 * YouTube link and its ordered steps as CF_TaskOfferFootSteps. All values stay raw strings.
 * TaskDetails and the step type are Serializable too, so Java serialization can write the whole
 * reply.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

public class CF_TaskData_Model implements Serializable {

    @Expose
    private String adFailUrl;
    @Expose
    private String message;
    @Expose
    private String status;
    /**
     * Null when the reply carries no task object, so check it before reading any detail.
     */
    @Expose
    private TaskDetails taskDetails;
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

    public TaskDetails getTaskDetails() {
        return taskDetails;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * Static nested, so Gson can create it without an enclosing CF_TaskData_Model instance.
     */
    public static class TaskDetails implements Serializable {

        @Expose
        private String youtubeLink;

        public String getYoutubeLink() {
            return youtubeLink;
        }
    
        @Expose
        private String id;
        @Expose
        private String title;
        @Expose
        private String description;
        @Expose
        private String points;
        @Expose
        private String taskType;
        @Expose
        private String image;
        @Expose
        private String shareText;
        /**
         * Kept in the JSON array's order; null when the reply has no steps.
         */
        @Expose
        private List<CF_TaskOfferFootSteps> footSteps;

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

        public String getTaskType() {
            return taskType;
        }

        public String getImage() {
            return image;
        }

        public String getShareText() {
            return shareText;
        }

        public List<CF_TaskOfferFootSteps> getFootSteps() {
            return footSteps;
        }
    }
}
