/*
 * Gson model of a user's firstName, lastName, email and profileImage, all strings; CF_Login_Model
 * holds one as userDetails. A missing key yields null, so display code must guard each part.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_ProfileDetails_Model implements Serializable {

    @Expose
    private String firstName;

    @Expose
    private String lastName;

    @Expose
    private String email;

    @Expose
    private String profileImage;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
