package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

/**
 * Gson reply of the login request (CF_Login_Async): the reply envelope with the new userToken, plus
 * the user's id, details and coin balance (earningPoint).
 */
public class CF_Login_Model extends CF_ReplyStatus_Model {

    /**
     * Redeclaring status, message or any other inherited field here makes Gson reject the class
     * for duplicate JSON names.
     */
    @Expose
    private String userId;

    @Expose
    private String earningPoint;

    /**
     * Null when the reply has no userDetails object.
     */
    @Expose
    private CF_ProfileDetails_Model userDetails;

    public String getUserId() {
        return userId;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public CF_ProfileDetails_Model getUserDetails() {
        return userDetails;
    }
}
