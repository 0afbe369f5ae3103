package com.garnetec.sdk.core.service.runtime;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import offerwall.sdk.core.internal.db.DbManager;
import sdk.offers.wall.core.storage.dao.AppRunningTimeDao;
import sdk.offers.wall.core.storage.model.AppRunningTime;

/**
 * Creates or resets the run-time row for one user and package, always starting ranTime and adId at
 * zero.
 */
public class SaveAppDataRunTimeTask implements Runnable {
    public final long adId;
    public final long ranTime;
    public final String reportId;
    public final String userId;
    public final String packageName;
    public final long targetTime;
    public final long taskId;
    public final int step;
    public final long stepId;

    public SaveAppDataRunTimeTask(String userId, String packageName, long targetTime, String reportId, long taskId, long stepId, int step) {
        this.userId = userId;
        this.packageName = packageName;
        this.ranTime = 0L;
        this.targetTime = targetTime;
        this.reportId = reportId;
        this.taskId = taskId;
        this.adId = 0L;
        this.stepId = stepId;
        this.step = step;
    }

    public final void run() {
        String pkg = this.packageName;
        String uid = this.userId;
        try {
            Log.i("sampleOffersWall", "Save app run time task: " + uid + ", " + pkg);
            // Looks up an existing row first, so each user and package keeps at most one row as
            // long as saves go through the single-thread executor.
            AppRunningTime rt = AppRunningTimeDao.queryRunningTime(uid, pkg);
            if (rt == null) {
                SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
                try {
                    ContentValues newRt = new ContentValues();
                    newRt.put("userId", uid);
                    newRt.put("packageName", pkg);
                    newRt.put("ranTime", this.ranTime);
                    newRt.put("targetTime", this.targetTime);
                    newRt.put("reportId", this.reportId);
                    newRt.put("taskId", this.taskId);
                    newRt.put("adId", this.adId);
                    newRt.put("stepId", this.stepId);
                    newRt.put("step", this.step);
                    // The insert failure is only logged; the database is closed in finally either
                    // way.
                    db.insert("youmi_app_running_time", null, newRt);
                } catch (Exception e) {
                    Log.e("sampleOffersWall", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_if", e);
                } finally {
                    DbManager.getInstance().closeDatabase();
                }
            } else {
                // Reusing the row resets accumulated run time to zero and replaces every task
                // field, so a new task restarts counting.
                rt.ranTime= this.ranTime;
                rt.targetTime= this.targetTime;
                rt.reportId= this.reportId;
                rt.taskId= this.taskId;
                rt.adId= this.adId;
                rt.stepId= this.stepId;
                rt.step= this.step;
                AppRunningTimeDao.update(rt);
            }
        } catch (Exception e) {
            Log.e("sampleOffersWall", "Save app  Data run time task throw exception: " + uid + ", " + pkg, e);
        }
    }
}
