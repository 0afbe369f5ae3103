/*
 * Catches uncaught exceptions and stores those traced to SDK classes as crash or ANR files, which
 * are uploaded on the next call to sendCachedReports. That call first reads the stored files,
 * builds one entry per valid file and sends the batch, then installs this handler once in front of
 * the existing default handler. After saving, the handler passes the exception to the previous
 * handler and ends the process.
 */
package offerwall.sdk.internal.core.instrument.crash;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.instrument.InstrumentData;
import net.youmi.overseas.android.mvp.model.CrashLogEntity;

import offerwall.sdk.core.lib.SdkConfig;
import offerwall.sdk.internal.core.InstrumentConfig;
import offerwall.sdk.core.internal.util.DeviceChecks;
import offerwall.sdk.internal.core.instrument.CrashLogFilter;
import offerwall.sdk.internal.core.instrument.CrashUploader;
import offerwall.sdk.internal.core.report.ErrorReporter;

import org.json.JSONArray;

/**
 * <p>
 * a handler for catching uncaught exception in application, and log exception
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "ym_if.ym_if.ym_if.ym_if.ym_boolean.ym_boolean.ym_else";

    /**
     * Set once on installation; a non-null value means the handler is already registered.
     */
    public static CrashHandler instance;

    /**
     * Whatever handler was the default before installation, or null; every exception is passed on
     * to it.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    /**
     * send cached reports
     */
    public static synchronized void sendCachedReports() {
        try {
            File crashDir = CrashUploader.getCrashDir();

            File[] reports;

            if (crashDir != null) {
                // listFiles can return null on an I/O error, and the check below treats that as no
                // reports.
                reports = crashDir.listFiles(new CrashLogFilter());
            } else {
                reports = new File[0];
            }

            if ((reports == null) || (reports.length == 0)) {
                ErrorReporter.log(TAG, "reports null or 0");
            } else {
                ArrayList<InstrumentData> list = new ArrayList<>();

                for (File f : reports) {
                    InstrumentData data = new InstrumentData(f);
                    // Files whose details or timestamp could not be read are left out of the
                    // batch, but they are still in the reports array.
                    if (data.details != null && data.timestamp != null) {
                        list.add(data);
                    }
                }

                // Sorted with null timestamps first and the newest entries before older ones.
                Collections.sort(list, new InstrumentTimeComparator());
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < list.size(); i++) {
                    Log.i(TAG, "sendCrashReports " + list.get(i).toString());
                    jsonArray.put(list.get(i));
                }
                ArrayList<CrashLogEntity> crashLogEntities = new ArrayList<>();
                for (InstrumentData data : list) {
                    CrashLogEntity crashLogEntity = new CrashLogEntity();
                    crashLogEntity.setCode(data.code);
                    if (InstrumentConfig.getInstance() != null) {
                        // A non-numeric id makes parseLong throw; the catch below then abandons
                        // the whole batch, so nothing is sent.
                        crashLogEntity.setAid(TextUtils.isEmpty(SdkConfig.getInstance().appId) ? 0 : Long.parseLong(SdkConfig.getInstance().appId));
                        crashLogEntity.setUid(TextUtils.isEmpty(SdkConfig.getInstance().userId) ? 0 : Long.parseLong(SdkConfig.getInstance().userId));
                    } else {
                        crashLogEntity.setAid(0);
                        crashLogEntity.setUid(0);
                    }
                    crashLogEntity.setAndroid_id(DeviceChecks.getAndroidId(YoumiOffersWallSdk.getApp()));
                    crashLogEntity.setGaid(InstrumentConfig.getInstance().gaid);
                    crashLogEntity.setResult(data.toString());
                    crashLogEntity.setBrand(Build.BRAND);
                    crashLogEntity.setModel(Build.MODEL);
                    crashLogEntity.setDevice_name(DeviceChecks.getDeviceName(null));
                    crashLogEntity.setLang(Locale.getDefault().getLanguage());
                    crashLogEntity.setDevice_country(Locale.getDefault().getCountry());
                    crashLogEntity.setTimezone(TimeZone.getDefault().getID());
                    crashLogEntity.setDisk(DeviceChecks.getStorageInfo());
                    crashLogEntity.setOsv(String.valueOf(Build.VERSION.SDK_INT));
                    crashLogEntity.setSdk_version("2.7.0");
                    crashLogEntity.setTimestamp(data.timestamp);
                    crashLogEntities.add(crashLogEntity);
                }
                // Passes every listed file, so after a response even those skipped above are
                // deleted.
                CrashUploader.uploadReports(reports,crashLogEntities);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (instance != null) {
            Log.w(TAG, "Already enabled!");
            return;
        }

        // Captured before replacing it, so the new handler can chain to it.
        final Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        instance = new CrashHandler(currentHandler);
        Thread.setDefaultUncaughtExceptionHandler(instance);
    }

    @Override
    public final void uncaughtException(Thread t, final Throwable e) {
        Log.i(TAG, String.valueOf(e.getMessage()));

        {

            // Walks the exception and its causes until one frame belongs to an SDK class. The loop
            // stops at a null cause or a cause equal to the throwable just scanned. For example,
            // an app exception caused by an SDK exception is still counted as SDK related.
            boolean isSdkRelated = false;
            Throwable ex = e;
            Throwable lastEx = null;
            while (ex != null && ex != lastEx) {
                for (StackTraceElement element : ex.getStackTrace()) {
                    if (element.getClassName().startsWith("net.youmi.overseas.android")) {
                        isSdkRelated = true;
                        break;
                    }
                }

                if (isSdkRelated) {
                    break;
                }

                lastEx = ex;
                ex = ex.getCause();
            }

            if (isSdkRelated) {
                InstrumentData data;
                // ANRs are recognised only by message text and stored with code 2; all other SDK
                // exceptions get code 1.
                if (e.getMessage() != null && e.getMessage().contains("Application Not Responding")) {
                    ErrorReporter.log(TAG, "sdk related anr exception");
                    data = new InstrumentData(2, e, InstrumentData.Type.AnrReport);
                } else {
                    ErrorReporter.log(TAG, "sdk related exception");
                    data = new InstrumentData(1, e, InstrumentData.Type.CrashReport);
                }
                // Stored on disk for the next run of sendCachedReports.
                data.save();
            } else {
                ErrorReporter.log(TAG, "not sdk related exception");
            }
        }
        // call original handler
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }

        // Kill process
        try {
            // Ends the process even when there was no previous handler or it returned; any failure
            // here is ignored.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        } catch (Throwable ignored) {
        }
    }
}
