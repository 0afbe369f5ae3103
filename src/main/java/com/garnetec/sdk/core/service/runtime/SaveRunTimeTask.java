/*
 * Inserts or resets the run-time record for one user and package in youmi_app_running_time. A
 * lookup through AppRunningTimeDao decides the path: no row leads to a raw insert, while an
 * existing row has its fields overwritten and saved with AppRunningTimeDao.update. ranTime and
 * adId are always written as 0, so the record restarts counting toward targetTime. Errors are
 * logged with the user and package and never thrown.
 */
package com.garnetec.sdk.core.service.runtime;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import offerwall.sdk.core.internal.db.DbManager;
import sdk.offers.wall.core.storage.dao.AppRunningTimeDao;
import sdk.offers.wall.core.storage.model.AppRunningTime;

public class SaveRunTimeTask implements Runnable {
    public final long adId;
    public final long ranTime;
    public final String reportId;
    public final String userId;
    public final String packageName;
    public final long targetTime;
    public final long taskId;
    public final int step;
    public final long stepId;

    public SaveRunTimeTask(String userId, String packageName, long targetTime, String reportId, long taskId, long stepId, int step) {
        this.userId = userId;
        this.packageName = packageName;
        // ranTime is fixed at zero here, not passed in, which is what makes each save a reset.
        this.ranTime = 0L;
        this.targetTime = targetTime;
        this.reportId = reportId;
        this.taskId = taskId;
        // adId is also hard-set to 0 for every row written by this task.
        this.adId = 0L;
        this.stepId = stepId;
        this.step = step;
    }

    public final void run() {
        try {
            Log.i("sampleOffersWall", "Save app run time task: " + userId + ", " + packageName);
            AppRunningTime runTime = AppRunningTimeDao.queryRunningTime(userId, packageName);
            if (runTime == null) {
                // Only the insert path opens the database directly; updates go through
                // AppRunningTimeDao.
                SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
                try {
                    ContentValues values = new ContentValues();
                    values.put("userId", userId);
                    values.put("packageName", packageName);
                    values.put("ranTime", this.ranTime);
                    values.put("targetTime", this.targetTime);
                    values.put("reportId", this.reportId);
                    values.put("taskId", this.taskId);
                    values.put("adId", this.adId);
                    values.put("stepId", this.stepId);
                    values.put("step", this.step);
                    db.insert("youmi_app_running_time", null, values);
                } catch (Exception e) {
                    Log.e("sampleOffersWall", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_if", e);
                } finally {
                    // The finally block closes the database opened above, including when the
                    // insert fails.
                    DbManager.getInstance().closeDatabase();
                }
            } else {
                // The identifying userId and packageName stay as found; the remaining columns take
                // this task's values.
                runTime.ranTime = this.ranTime;
                runTime.targetTime = this.targetTime;
                runTime.reportId = this.reportId;
                runTime.taskId = this.taskId;
                runTime.adId = this.adId;
                runTime.stepId = this.stepId;
                runTime.step = this.step;
                AppRunningTimeDao.update(runTime);
            }
        } catch (Exception e) {
            Log.e("sampleOffersWall", "Save app run time task throw exception: " + userId + ", " + packageName, e);
        }
    }
}
