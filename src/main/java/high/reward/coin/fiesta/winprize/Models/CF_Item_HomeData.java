/*
 * Gson model of one home-screen tile: texts such as title, description, label and btnName, a
 * colour string for most of them, several image strings, and the tapAction, url and surveyId
 * values. Every field is a String, including points and the isBlink and isNewLable flags, so
 * callers convert or compare text, and a key missing from the JSON leaves its field null.
 * CF_Item_HomeDataList holds these tiles in its data list.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CF_Item_HomeData implements Serializable {

    /**
     * Colours are raw strings; nothing here parses them, so a malformed value only surfaces where
     * a caller parses it.
     */
    @Expose
    private String bgColor;
    @Expose
    private String btnColor;
    @Expose
    private String btnName;
    @Expose
    private String btnTextColor;
    @Expose
    private String description;
    @Expose
    private String descriptionTextColor;
    @Expose
    private String displayImage;
    @Expose
    private String icon;
    @Expose
    private String id;
    @Expose
    private String image;
    /**
     * A flag as text, not a boolean; a null from a missing key must be handled before comparing.
     */
    @Expose
    private String isBlink;
    @Expose
    private String isNewLable;
    @Expose
    private String jsonImage;
    @Expose
    private String label;
    @Expose
    private String labelBgColor;
    @Expose
    private String labelTextColor;
    /**
     * Points arrive as a string: "50" needs Integer.parseInt before any arithmetic, and parsing a
     * null or non-numeric value throws.
     */
    @Expose
    private String points;
    @Expose
    private String surveyId;
    /**
     * A single string, not a list; any splitting into tags is left to callers.
     */
    @Expose
    private String tagList;
    @Expose
    private String tapAction;
    @Expose
    private String title;
    @Expose
    private String titleTextColor;
    @Expose
    private String url;

    public String getBgColor() {
        return bgColor;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionTextColor() {
        return descriptionTextColor;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsBlink() {
        return isBlink;
    }

    public String getIsNewLable() {
        return isNewLable;
    }

    public String getJsonImage() {
        return jsonImage;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelBgColor() {
        return labelBgColor;
    }

    public String getLabelTextColor() {
        return labelTextColor;
    }

    public String getPoints() {
        return points;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public String getTagList() {
        return tagList;
    }

    public String getTapAction() {
        return tapAction;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getUrl() {
        return url;
    }
}
