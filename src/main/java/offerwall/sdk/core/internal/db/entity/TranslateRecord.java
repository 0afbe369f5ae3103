/*
 * A plain data holder with public mutable fields and no methods, so the code that stores or reads
 * a row sets and reads the fields directly, and nothing here checks or fills them.
 */
package offerwall.sdk.core.internal.db.entity;

/**
 * A row of youmi_translate_str: the wall's labels in one locale, with the md5 of the set they came from.
 */
public class TranslateRecord {
    public String locale;
    public String md5;
    /**
     * Every field is a String that stays null until it is assigned, so a label never set on a row
     * reads as null, not as an empty string.
     */
    public String earn;
    public String points;
    public String task;
    public String record;
    public String customerService;
    public String userAgreement;
    public String userId;
    public String ongoing;
    public String rewarded;
    public String detail;
    public String whatToDo;
    public String lastClick;
    public String showRewardsWithin3Months;
    public String onlyTaskOpenedWithin7DaysWillBeDisplayed;
    public String accessDenied;
    public String turnOffVpnProxy;
    public String ok;
    public String clickAnyTask;
    public String completeTheTaskAccordingToTheInstructions;
    public String obtainTheRewards;
    public String clickHereToQuicklyOpenATask;
    public String continueTasks;
    public String pleaseClickToContinue;
    public String notRecommendingInOneDay;
    public String confirm;
}
