/*
 * Gson model of the app's main configuration reply. It combines nested objects (BottomAds,
 * HomeDialog, TaskBalance and a CF_ExitDialog), lists of home sections and slider entries, and
 * many single string values, including a long run of is-prefixed flags. It declares none of the
 * envelope fields of CF_ReplyStatus_Model. Every field starts null and stays null when its key is
 * absent, so a missing flag reads as null rather than as false.
 */
package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CF_MainResponse implements Serializable {

    @Expose
    private String appUrl;
    @Expose
    private String appVersion;
    /**
     * A nested object with a single image string; null when the reply has no bottomAds object.
     */
    @Expose
    private BottomAds bottomAds;
    @Expose
    private List<BottomGrid> bottomGrid;
    @Expose
    private String bottomGridDesc;
    /**
     * A span kept as text: "3" must be parsed to 3 before it sizes anything, and null or
     * non-numeric input is left for the caller to handle.
     */
    @Expose
    private String bottomGridSpan;
    @Expose
    private String bottomGridTitle;
    @Expose
    private String celebrationLottieUrl;
    /**
     * CF_ExitDialog declares no fields, so this only records whether the reply had such an object:
     * non-null when the JSON has it, null when it is absent or null.
     */
    @Expose
    private CF_ExitDialog exitDialog;
    @Expose
    private String footerImage;
    @Expose
    private String footerTaskIcon;
    /**
     * The sections of the home screen, each a CF_Item_HomeDataList that may nest further sections
     * in its gridData.
     */
    @Expose
    private List<CF_Item_HomeDataList> homeDataList;
    @Expose
    private HomeDialog homeDialog;
    @Expose
    private String homeNote;
    /**
     * Slider entries in JSON array order; null, not empty, when the key is missing.
     */
    @Expose
    private List<CF_Item_HomeSlider> homeSlider;
    @Expose
    private String hotOffersScreenNo;
    @Expose
    private String imagePrivonorIcon;
    /**
     * This and the following is-prefixed fields are flags held as strings, not booleans; a missing
     * key leaves null, so a comparison should put the literal first or check for null.
     */
    @Expose
    private String isBackAdsInterstitial;
    /**
     * appVersion, appUrl, isForceUpdate and updateMessage are plain strings; nothing in this model
     * compares a version with anything.
     */
    @Expose
    private String isForceUpdate;
    @Expose
    private String isScanAndPayShow;
    @Expose
    private String isShowFooterTaskIcon;
    @Expose
    private String isShowHomeBottomSheet;
    @Expose
    private String isShowHotOffers;
    @Expose
    private String isShowNativeAdsOnAppExit;
    @Expose
    private String isShowPlaytimeIcon;
    @Expose
    private String isShowPrivonorLeaderboardIcon;
    @Expose
    private String isShowWelcomeBonusPopup;
    /**
     * A list of id strings, null if absent and possibly empty, so a caller that picks an entry
     * must handle both cases.
     */
    @Expose
    private List<String> lovinNativeID;
    @SerializedName("offer_id")
    private String offerId;
    @Expose
    private String packageInstallTrackingUrl;
    @Expose
    private String pid;
    @Expose
    private String rewardLabel;
    /**
     * A wrapper around one flag; a null taskBalance and a null flag inside it are separate cases.
     */
    @Expose
    private TaskBalance taskBalance;
    @Expose
    private String updateMessage;
    /**
     * The amount as text; parse it before any arithmetic.
     */
    @Expose
    private String welcomeBonus;

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public BottomAds getBottomAds() {
        return bottomAds;
    }

    public List<BottomGrid> getBottomGrid() {
        return bottomGrid;
    }

    public String getBottomGridDesc() {
        return bottomGridDesc;
    }

    public String getBottomGridSpan() {
        return bottomGridSpan;
    }

    public String getBottomGridTitle() {
        return bottomGridTitle;
    }

    public String getCelebrationLottieUrl() {
        return celebrationLottieUrl;
    }

    public CF_ExitDialog getExitDialog() {
        return exitDialog;
    }

    public String getFooterImage() {
        return footerImage;
    }

    public String getFooterTaskIcon() {
        return footerTaskIcon;
    }

    public List<CF_Item_HomeDataList> getHomeDataList() {
        return homeDataList;
    }

    public HomeDialog getHomeDialog() {
        return homeDialog;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public List<CF_Item_HomeSlider> getHomeSlider() {
        return homeSlider;
    }

    public String getHotOffersScreenNo() {
        return hotOffersScreenNo;
    }

    public String getImagePrivonorIcon() {
        return imagePrivonorIcon;
    }

    public String getIsBackAdsInterstitial() {
        return isBackAdsInterstitial;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getIsScanAndPayShow() {
        return isScanAndPayShow;
    }

    public String getIsShowFooterTaskIcon() {
        return isShowFooterTaskIcon;
    }

    public String getIsShowHomeBottomSheet() {
        return isShowHomeBottomSheet;
    }

    public String getIsShowHotOffers() {
        return isShowHotOffers;
    }

    public String getIsShowNativeAdsOnAppExit() {
        return isShowNativeAdsOnAppExit;
    }

    public String getIsShowPlaytimeIcon() {
        return isShowPlaytimeIcon;
    }

    public String getIsShowPrivonorLeaderboardIcon() {
        return isShowPrivonorLeaderboardIcon;
    }

    public String getIsShowWelcomeBonusPopup() {
        return isShowWelcomeBonusPopup;
    }

    public List<String> getLovinNativeID() {
        return lovinNativeID;
    }

    /**
     * The getter follows the JSON key's spelling while the field is named offerId; both refer to
     * the same value.
     */
    public String getOffer_id() {
        return offerId;
    }

    public String getPackageInstallTrackingUrl() {
        return packageInstallTrackingUrl;
    }

    public String getPid() {
        return pid;
    }

    public String getRewardLabel() {
        return rewardLabel;
    }

    public TaskBalance getTaskBalance() {
        return taskBalance;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getWelcomeBonus() {
        return welcomeBonus;
    }

    /**
     * The nested types are Serializable because serializing a CF_MainResponse also writes each
     * non-null member, and a member that is not serializable would throw NotSerializableException.
     */
    public static class BottomAds implements Serializable {

        @Expose
        private String image;

        public String getImage() {
            return image;
        }
    }

    /**
     * The content strings of one dialog; screenId and screenNo are separate keys and nothing here
     * relates them, and isForce and isShowEverytime are string flags.
     */
    public static class HomeDialog implements Serializable {

        @Expose
        private String btnName;
        @Expose
        private String description;
        @Expose
        private String id;
        @Expose
        private String image;
        @Expose
        private String isForce;
        @Expose
        private String isShowEverytime;
        @Expose
        private String packagename;
        @Expose
        private String screenId;
        @Expose
        private String screenNo;
        @Expose
        private String title;
        @Expose
        private String url;

        public String getBtnName() {
            return btnName;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIsForce() {
            return isForce;
        }

        public String getIsShowEverytime() {
            return isShowEverytime;
        }

        public String getPackagename() {
            return packagename;
        }

        public String getScreenId() {
            return screenId;
        }

        public String getScreenNo() {
            return screenNo;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class TaskBalance implements Serializable {

        @Expose
        private String isTaskBalanceDialog;

        public String getIsTaskBalanceDialog() {
            return isTaskBalanceDialog;
        }
    }
}
