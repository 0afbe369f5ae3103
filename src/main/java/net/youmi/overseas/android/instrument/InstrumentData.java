package net.youmi.overseas.android.instrument;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import offerwall.sdk.internal.core.instrument.CrashUploader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One crash or ANR record of the SDK: its code (1 crash, 2 ANR), type, stack trace (details) and
 * time. save() writes it to the crash folder as sdk_crash_log_TIMESTAMP.json, which
 * CrashHandler.sendCachedReports reads back with the File constructor.
 */
public class InstrumentData {
    public enum Type { AnrReport, CrashReport }

    public int code;
    public Type type;
    /** The stack trace; null when a file could not be read. */
    public String details;
    /** Milliseconds since the epoch; null when a file could not be read. */
    public Long timestamp;

    public InstrumentData(int code, Throwable throwable, Type type) {
        this.code = code;
        this.type = type;
        StringWriter trace = new StringWriter();
        // printStackTrace writes the trace and its causes into the StringWriter. A null throwable
        // makes this throw before timestamp is set.
        throwable.printStackTrace(new PrintWriter(trace));
        this.details = trace.toString();
        this.timestamp = System.currentTimeMillis();
    }

    public InstrumentData(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            JSONObject json = new JSONObject(CrashUploader.readStream(in));
            code = json.optInt("code");
            // A missing "type" reads as CrashReport. An unknown name makes valueOf throw; the
            // catch only logs it, so later fields keep their defaults.
            type = Type.valueOf(json.optString("type", Type.CrashReport.name()));
            details = json.optString("details", null);
            // getLong runs only when the key exists, so an absent timestamp stays null rather than
            // 0.
            timestamp = json.has("timestamp") ? json.getLong("timestamp") : null;
        } catch (Exception e) {
            Log.e("InstrumentData", "unreadable crash file " + file.getName(), e);
        }
    }

    public void save() {
        File crashDir = CrashUploader.getCrashDir();
        if (crashDir == null) {
            return;
        }
        // The timestamp is the file name, so two records from the same millisecond share one file,
        // and the later one overwrites the earlier.
        try (FileOutputStream out = new FileOutputStream(new File(crashDir, "sdk_crash_log_" + timestamp + ".json"))) {
            out.write(toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e("InstrumentData", "crash file not saved", e);
        }
    }

    @Override
    public String toString() {
        try {
            // JSONObject.put with a null value drops the key, so a null type, details or timestamp
            // is left out of the file.
            return new JSONObject().put("code", code).put("type", type == null ? null : type.name())
                    .put("details", details).put("timestamp", timestamp).toString();
        } catch (JSONException e) {
            // String.valueOf keeps this from returning null when details is null.
            return String.valueOf(details);
        }
    }
}
