package sdk.offers.wall.core.storage.model;

/**
 * A row of youmi_app_running_time: how long (ranTime, ms) the user's offer app has run against the
 * time the offer step asks for (targetTime, ms), and the ids its report carries.
 */
public class AppRunningTime {
    public String userId;
    public String packageName;
    /**
     * Both values are in milliseconds. For example, ranTime 180000 against targetTime 300000 is 3
     * of the 5 minutes run.
     */
    public long ranTime;
    public long targetTime;
    /** Click id of the offer, sent with the report. */
    public String reportId;
    public long taskId;
    public long adId;
    public long stepId;
    public int step;
}
