/*
 * Defines the SQLite schema in six tables: a per-user package list, per-user-and-package task step
 * data, running time with ranTime and targetTime, stored intent text, per-locale translated
 * strings, and an event log. DbManager builds one shared instance and opens connections through
 * it. The DAOs then read and write these tables by column name. Creation and upgrade run the same
 * create statements, each guarded by "if not exists".
 */
package offerwall.sdk.core.internal.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices with an older file. For
     * example, a stored 270 with VERSION 271 gives onUpgrade(db, 270, 271). Lowering it reaches
     * the helper's default onDowngrade, which throws.
     */
    private final static int VERSION = 270;
    /**
     * DbManager assigns this lazily under a lock on DbHelper.class; volatile lets the unlocked
     * null check see a fully built helper.
     */
    public volatile static DbHelper INSTANCE;


    /**
     * Nothing is opened here; the file is created or upgraded on the first getWritableDatabase or
     * getReadableDatabase call.
     */
    public DbHelper(Context context) {
        super(context, "youmiAdsWall.db", null, VERSION);
    }

    /**
     * Runs only when the file has no schema version yet. A failing statement skips the ones after
     * it, and since the exception is caught here, the helper still records VERSION.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            // userId is the primary key, so each user has at most one packages row.
            db.execSQL("create table if not exists youmi_installed_packages(userId varchar(255) primary key,packages text)");
            // The composite key (userId, packageName) allows one row per user and package, here
            // and in the next two tables.
            db.execSQL("create table if not exists youmi_install_task_info(userId varchar(255),packageName varchar(255),reportId varchar(255),taskId integer,adId integer,stepId integer,step integer,primary key(userId,packageName))");
            db.execSQL("create table if not exists youmi_app_running_time(userId varchar(255) ,packageName varchar(255),ranTime integer,targetTime integer,reportId varchar(255),taskId integer,adId integer,stepId integer,step integer,primary key(userId,packageName))");
            db.execSQL("create table if not exists youmi_package_intent(userId varchar(255),packageName varchar(255),intent text,reportId varchar(255),taskId integer,adId integer,stepId integer,step integer,primary key(userId,packageName))");
            db.execSQL("create table if not exists youmi_translate_str(locale text primary key,md5 text,earn text,points text,task text,record text,customerService text,userAgreement text,userId text,ongoing text,rewarded text,detail text,whatToDo text,lastClick text,showRewardsWithin3Months text,onlyTaskOpenedWithin7DaysWillBeDisplayed text,accessDenied text,turnOffVpnProxy text,ok text,clickAnyTask text,completeTheTaskAccordingToTheInstructions text,obtainTheRewards text,clickHereToQuicklyOpenATask text,continueTasks text,pleaseClickToContinue text,notRecommendingInOneDay text,confirm text)");
            // This table has no primary key, so identical event rows can be stored more than once.
            db.execSQL("create table if not exists youmi_event_data_record(uid varchar(255),aid integer,oid integer,eventFrom integer,event integer,pkg varchar(255),eventTime varchar(255))");
            Log.i("rewardTaskSdk", "Db onCreate: " + VERSION);
        } catch (Exception e) {
            Log.e("rewardTaskSdk", "Db onCreate: " + e);
        }
    }

    /**
     * Reruns the create statements instead of altering tables. A missing table gets added, but an
     * existing table keeps its old columns even if a statement lists new ones. The version numbers
     * are only logged.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("rewardTaskSdk", "Db onUpgrade: " + oldVersion + ", " + newVersion);
        try {

            db.execSQL("create table if not exists youmi_installed_packages(userId varchar(255) primary key,packages text)");
            db.execSQL("create table if not exists youmi_install_task_info(userId varchar(255),packageName varchar(255),reportId varchar(255),taskId integer,adId integer,stepId integer,step integer,primary key(userId,packageName))");
            db.execSQL("create table if not exists youmi_app_running_time(userId varchar(255) ,packageName varchar(255),ranTime integer,targetTime integer,reportId varchar(255),taskId integer,adId integer,stepId integer,step integer,primary key(userId,packageName))");
            db.execSQL("create table if not exists youmi_package_intent(userId varchar(255),packageName varchar(255),intent text,reportId varchar(255),taskId integer,adId integer,stepId integer,step integer,primary key(userId,packageName))");
            db.execSQL("create table if not exists youmi_translate_str(locale text primary key,md5 text,earn text,points text,task text,record text,customerService text,userAgreement text,userId text,ongoing text,rewarded text,detail text,whatToDo text,lastClick text,showRewardsWithin3Months text,onlyTaskOpenedWithin7DaysWillBeDisplayed text,accessDenied text,turnOffVpnProxy text,ok text,clickAnyTask text,completeTheTaskAccordingToTheInstructions text,obtainTheRewards text,clickHereToQuicklyOpenATask text,continueTasks text,pleaseClickToContinue text,notRecommendingInOneDay text,confirm text)");
            db.execSQL("create table if not exists youmi_event_data_record(uid varchar(255),aid integer,oid integer,eventFrom integer,event integer,pkg varchar(255),eventTime varchar(255))");
        } catch (Exception e) {
            Log.e("rewardTaskSdk", "Db onUpgrade: " + e);
        }
    }


}
