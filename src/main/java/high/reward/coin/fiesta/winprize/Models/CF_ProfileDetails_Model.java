package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_ProfileDetails_Model implements Serializable {

    @Expose
    private String firstName;

    public String getFirstName() {
        return firstName;
    }
}
