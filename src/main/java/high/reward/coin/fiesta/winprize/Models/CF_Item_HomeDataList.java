/*
 * Gson model of one home-screen section, the element type of CF_MainResponse's homeDataList. A
 * section carries display strings and colours, its tiles as CF_Item_HomeData in data, and optional
 * nested lists: gridData of further sections, milestoneData and dailyTargetList. Which lists are
 * filled depends only on the JSON, and an absent list is null rather than empty, so callers check
 * before iterating. The nested types are Serializable because serializing a section also writes
 * every non-null member object.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class CF_Item_HomeDataList implements Serializable {

    @Expose
    private String bgColor;
    /**
     * A count kept as text: "3" must be parsed to 3 before use, and null or "0" need a guard
     * wherever the value divides or sizes something.
     */
    @Expose
    private String columnCount;
    /**
     * Dates stay unparsed strings; nothing here reads or checks their format.
     */
    @Expose
    private String dailyRewardEndDate;
    @Expose
    private String dailyRewardTodayDate;
    @Expose
    private List<DailyTargetList> dailyTargetList;
    /**
     * The tiles of this section in JSON array order; null when the key is missing.
     */
    @Expose
    private List<CF_Item_HomeData> data;
    @Expose
    private String fullImage;
    /**
     * Same type as the enclosing class, so sections nest as deep as the JSON does; Gson builds
     * each level recursively, and a level without the key has null here.
     */
    @Expose
    private List<CF_Item_HomeDataList> gridData;
    @Expose
    private String icon;
    @Expose
    private String iconBGColor;
    @Expose
    private String id;
    @Expose
    private String isBlink;
    /**
     * A flag string, not a boolean; null when absent.
     */
    @Expose
    private String isTodayTaskCompleted;
    @Expose
    private String label;
    @Expose
    private String leaderboardRank;
    @Expose
    private String lottieBgUrl;
    /**
     * Uses the MilestoneData type declared below, not CF_Item_Milestones_Model.Milestone.
     */
    @Expose
    private List<MilestoneData> milestoneData;
    @Expose
    private String note;
    @Expose
    private String pointBackgroundColor;
    @Expose
    private String pointTextColor;
    @Expose
    private String subTitle;
    @Expose
    private String tapAction;
    @Expose
    private String taskCount;
    @Expose
    private String title;
    @Expose
    private String type;
    @Expose
    private String url;
    /**
     * Points as text, parsed by callers before any arithmetic.
     */
    @Expose
    private String winningPoints;

    public String getBgColor() {
        return bgColor;
    }

    public String getColumnCount() {
        return columnCount;
    }

    public String getDailyRewardEndDate() {
        return dailyRewardEndDate;
    }

    public String getDailyRewardTodayDate() {
        return dailyRewardTodayDate;
    }

    public List<DailyTargetList> getDailyTargetList() {
        return dailyTargetList;
    }

    public List<CF_Item_HomeData> getData() {
        return data;
    }

    public String getFullImage() {
        return fullImage;
    }

    public List<CF_Item_HomeDataList> getGridData() {
        return gridData;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconBGColor() {
        return iconBGColor;
    }

    public String getId() {
        return id;
    }

    public String getIsBlink() {
        return isBlink;
    }

    public String getIsTodayTaskCompleted() {
        return isTodayTaskCompleted;
    }

    public String getLabel() {
        return label;
    }

    public String getLeaderboardRank() {
        return leaderboardRank;
    }

    public String getLottieBgUrl() {
        return lottieBgUrl;
    }

    public List<MilestoneData> getMilestoneData() {
        return milestoneData;
    }

    public String getNote() {
        return note;
    }

    public String getPointBackgroundColor() {
        return pointBackgroundColor;
    }

    public String getPointTextColor() {
        return pointTextColor;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTapAction() {
        return tapAction;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getWinningPoints() {
        return winningPoints;
    }

    /**
     * One link entry of a section with id, title, tapAction and url strings; unlike
     * CF_Item_Milestones_Model.Milestone it has no target, progress or claim fields.
     */
    public static class MilestoneData implements Serializable {

        @Expose
        private String id;
        @Expose
        private String tapAction;
        @Expose
        private String title;
        @Expose
        private String url;

        public String getId() {
            return id;
        }

        public String getTapAction() {
            return tapAction;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds only a title; Gson ignores any other keys in each JSON element.
     */
    public static class DailyTargetList implements Serializable {

        @Expose
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
