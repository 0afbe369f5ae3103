package sdk.offers.wall.core.storage.model;

/**
 * A row of youmi_package_intent: the launch intent (as a URI) stored for a user's offer package, and
 * the ids of the offer step it belongs to.
 */
public class PackageIntent {
    public String userId;
    public String packageName;
    /**
     * The intent is stored as a URI string, so it must be parsed back into an Intent before
     * launching.
     */
    public String intent;
    public String reportId;
    public long taskId;
    public long adId;
    public long stepId;
    public int step;
}
