/*
 * A plain carrier of crash-report fields, filled one by one through setters; it has no getters or
 * logic, so its values leave the object only through reflection, and renaming a field renames its
 * key in the sent record.
 */
package net.youmi.overseas.android.mvp.model;

/**
 * One crash record as the crash upload sends it (Gson names the JSON keys after the fields).
 */
public class CrashLogEntity {
    private int code;
    /**
     * Primitive ids: when no setter runs they stay 0 and are still written, unlike the null String
     * fields, which Gson leaves out by default.
     */
    private long aid;
    private long uid;
    private String android_id;
    private String gaid;
    private String result;
    private String brand;
    private String model;
    private String device_name;
    private String lang;
    private String device_country;
    private String timezone;
    private String disk;
    private String osv;
    private String sdk_version;
    /**
     * Boxed, so an unset or null timestamp is left out of the record under Gson's defaults rather
     * than sent as 0.
     */
    private Long timestamp;

    public void setCode(int code) {
        this.code = code;
    }

    public void setAid(long aid) {
        this.aid = aid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setDevice_country(String device_country) {
        this.device_country = device_country;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setDisk(String disk) {
        this.disk = disk;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
