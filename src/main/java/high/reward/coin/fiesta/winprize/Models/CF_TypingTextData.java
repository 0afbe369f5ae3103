/*
 * Holds one typing-challenge entry as Gson parses it from JSON. Every value, including the timer
 * and point counts, is kept as a raw String, so callers must parse any numbers themselves.
 * Implementing Serializable lets the whole object be written through Java serialization.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CF_TypingTextData implements Serializable{
    @SerializedName("isAttempted")
    private String isAttempted;
    @SerializedName("text")
    private String text;
    @SerializedName("timer")
    private String timer;
    @SerializedName("points")
    private String points;
    @SerializedName("id")
    private String id;
    @SerializedName("winningPoints")
    private String winningPoints;

    /**
     * A field whose key is absent from the JSON stays null, so any of these getters can return
     * null.
     */
    public String getId() {
        return id;
    }

    public String getIsAttempted() {
        return isAttempted;
    }

    public String getPoints() {
        return points;
    }

    public String getText() {
        return text;
    }

    public String getTimer() {
        return timer;
    }

    public String getWinningPoints() {
        return winningPoints;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAttempted(String isAttempted) {
        this.isAttempted = isAttempted;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public void setWinningPoints(String winningPoints) {
        this.winningPoints = winningPoints;
    }
}
