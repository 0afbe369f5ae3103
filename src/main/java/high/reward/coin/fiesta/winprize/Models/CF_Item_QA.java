/*
 * Gson model of one question-and-answer pair, both strings; CF_QA_Model holds a list of them.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_Item_QA implements Serializable {

    @Expose
    private String answer;
    @Expose
    private String question;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }
}
