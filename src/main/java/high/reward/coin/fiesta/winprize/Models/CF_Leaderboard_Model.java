/*
 * Gson model of a leaderboard reply: the usual envelope fields, a data list of Rank rows and a
 * separate yourRank string. Ranks and points are strings, so ordering by them requires parsing
 * first, and the list keeps the order of the JSON array.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class CF_Leaderboard_Model implements Serializable {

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
    /**
     * Null when the key is absent; each array element becomes one Rank.
     */
    @Expose
    private List<Rank> data;
    @Expose
    private String yourRank;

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

    public List<Rank> getData() {
        return data;
    }

    public String getYourRank() {
        return yourRank;
    }

    /** One row of the leaderboard. */
    public static class Rank implements Serializable {
        /**
         * Rank, like points, is text, so "12" must be parsed before it can be compared with "9".
         */
        @Expose
        private String rank;
        @Expose
        private String firstName;
        @Expose
        private String points;

        public String getRank() {
            return rank;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getPoints() {
            return points;
        }
    }
}
