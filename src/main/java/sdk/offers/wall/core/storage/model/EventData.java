package sdk.offers.wall.core.storage.model;

/**
 * A row of youmi_event_data_record: an event (event, eventFrom) of user uid on an offer (aid, oid)
 * for package pkg, at eventTime.
 */
public class EventData {
    public String uid;
    public long aid;
    public long oid;
    public int eventFrom;
    public int event;
    public String pkg;
    /**
     * The event time is kept as a string, unlike the numeric ids.
     */
    public String eventTime;
}
