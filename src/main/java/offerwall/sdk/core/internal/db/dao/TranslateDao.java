/*
 * Loads, inserts and updates the single row of translated UI strings kept per locale, copying each
 * column to or from the same-named field of TranslateRecord. Every method takes a counted
 * connection from DbManager and releases it in finally, so the shared connection stays open only
 * while a call runs. Lookups return null on an empty locale, a missing row or an error; writes
 * only log their errors. Insert and update are separate paths, so a caller must know whether the
 * locale already has a row.
 */
package offerwall.sdk.core.internal.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import offerwall.sdk.core.internal.db.DbManager;
import offerwall.sdk.core.internal.db.entity.TranslateRecord;
import offerwall.sdk.internal.core.report.ErrorReporter;

public class TranslateDao {

    public static TranslateRecord queryTranslate(String locale) {
        // Returning before the open means an empty or null locale never changes the open count.
        if (TextUtils.isEmpty(locale)) {
            return null;
        }
        // The open happens before try, so the finally below always has a matching open to release.
        SQLiteDatabase database = DbManager.getInstance().openReadableDatabase();
        TranslateRecord translate = null;
        Cursor cursor = null;
        try {
            // A null column list selects every column; the locale primary key limits the result to
            // at most one row.
            cursor = database.query("youmi_translate_str", null, "locale=?", new String[]{locale}, null, null, null);
            // An empty cursor leaves translate null, which is how a missing locale reaches the
            // caller.
            if (cursor.moveToFirst()) {
                translate = new TranslateRecord();
                // Each index is looked up by name, so column order in the table does not matter,
                // but every name here must match the schema in DbHelper.
                translate.locale = cursor.getString(cursor.getColumnIndex("locale"));
                translate.md5 = cursor.getString(cursor.getColumnIndex("md5"));
                translate.earn = cursor.getString(cursor.getColumnIndex("earn"));
                translate.points = cursor.getString(cursor.getColumnIndex("points"));
                translate.task = cursor.getString(cursor.getColumnIndex("task"));
                translate.record = cursor.getString(cursor.getColumnIndex("record"));
                translate.customerService = cursor.getString(cursor.getColumnIndex("customerService"));
                translate.userAgreement = cursor.getString(cursor.getColumnIndex("userAgreement"));
                translate.userId = cursor.getString(cursor.getColumnIndex("userId"));
                translate.ongoing = cursor.getString(cursor.getColumnIndex("ongoing"));
                translate.rewarded = cursor.getString(cursor.getColumnIndex("rewarded"));
                translate.detail = cursor.getString(cursor.getColumnIndex("detail"));
                translate.whatToDo = cursor.getString(cursor.getColumnIndex("whatToDo"));
                translate.lastClick = cursor.getString(cursor.getColumnIndex("lastClick"));
                translate.showRewardsWithin3Months = cursor.getString(cursor.getColumnIndex("showRewardsWithin3Months"));
                translate.onlyTaskOpenedWithin7DaysWillBeDisplayed = cursor.getString(cursor.getColumnIndex("onlyTaskOpenedWithin7DaysWillBeDisplayed"));
                translate.accessDenied = cursor.getString(cursor.getColumnIndex("accessDenied"));
                translate.turnOffVpnProxy = cursor.getString(cursor.getColumnIndex("turnOffVpnProxy"));
                translate.ok = cursor.getString(cursor.getColumnIndex("ok"));
                translate.clickAnyTask = cursor.getString(cursor.getColumnIndex("clickAnyTask"));
                translate.completeTheTaskAccordingToTheInstructions = cursor.getString(cursor.getColumnIndex("completeTheTaskAccordingToTheInstructions"));
                translate.obtainTheRewards = cursor.getString(cursor.getColumnIndex("obtainTheRewards"));
                translate.clickHereToQuicklyOpenATask = cursor.getString(cursor.getColumnIndex("clickHereToQuicklyOpenATask"));
                translate.continueTasks = cursor.getString(cursor.getColumnIndex("continueTasks"));
                translate.pleaseClickToContinue = cursor.getString(cursor.getColumnIndex("pleaseClickToContinue"));
                translate.notRecommendingInOneDay = cursor.getString(cursor.getColumnIndex("notRecommendingInOneDay"));
                translate.confirm = cursor.getString(cursor.getColumnIndex("confirm"));
            }
        } catch (Exception e) {
            Log.e("rewardTaskSdk", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_boolean", e);
        } finally {
            // cursor stays null if the query throws, hence the null check before closing.
            if (cursor != null)
                cursor.close();
            // This runs even after an error, keeping the open count balanced with the open above.
            DbManager.getInstance().closeDatabase();
        }
        return translate;
    }

    /**
     * Writes a new row from every field of translate, storing NULL for a null field. locale is the
     * primary key, so inserting a locale that already exists makes insert return -1 instead of
     * throwing, and the old row stays. updateTranslate is the path for existing locales.
     */
    public static void insertTranslate(TranslateRecord translate) {
        SQLiteDatabase database = DbManager.getInstance().openWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("locale", translate.locale);
            contentValues.put("md5", translate.md5);
            contentValues.put("earn", translate.earn);
            contentValues.put("points", translate.points);
            contentValues.put("task", translate.task);
            contentValues.put("record", translate.record);
            contentValues.put("customerService", translate.customerService);
            contentValues.put("userAgreement", translate.userAgreement);
            contentValues.put("userId", translate.userId);
            contentValues.put("ongoing", translate.ongoing);
            contentValues.put("rewarded", translate.rewarded);
            contentValues.put("detail", translate.detail);
            contentValues.put("whatToDo", translate.whatToDo);
            contentValues.put("lastClick", translate.lastClick);
            contentValues.put("showRewardsWithin3Months", translate.showRewardsWithin3Months);
            contentValues.put("onlyTaskOpenedWithin7DaysWillBeDisplayed", translate.onlyTaskOpenedWithin7DaysWillBeDisplayed);
            contentValues.put("accessDenied", translate.accessDenied);
            contentValues.put("turnOffVpnProxy", translate.turnOffVpnProxy);
            contentValues.put("ok", translate.ok);
            contentValues.put("clickAnyTask", translate.clickAnyTask);
            contentValues.put("completeTheTaskAccordingToTheInstructions", translate.completeTheTaskAccordingToTheInstructions);
            contentValues.put("obtainTheRewards", translate.obtainTheRewards);
            contentValues.put("clickHereToQuicklyOpenATask", translate.clickHereToQuicklyOpenATask);
            contentValues.put("continueTasks", translate.continueTasks);
            contentValues.put("pleaseClickToContinue", translate.pleaseClickToContinue);
            contentValues.put("notRecommendingInOneDay", translate.notRecommendingInOneDay);
            contentValues.put("confirm", translate.confirm);
            database.insert("youmi_translate_str", null, contentValues);
            // This is sent whenever insert returns without throwing, with the locale in its text.
            ErrorReporter.report("ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_boolean", "youmi_translate_str save locale " + translate.locale);
        } catch (Exception e) {
            Log.e("rewardTaskSdk", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_boolean", e);
        } finally {
            DbManager.getInstance().closeDatabase();
        }
    }


    /**
     * Overwrites every column of the row whose locale equals translate.locale, setting a column to
     * NULL when its field is null. If no row has that locale, update changes nothing and no error
     * is logged.
     */
    public static void updateTranslate(TranslateRecord translate) {
        SQLiteDatabase database = DbManager.getInstance().openWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            // locale is written back unchanged because the same value is the match in the where
            // clause.
            contentValues.put("locale", translate.locale);
            contentValues.put("md5", translate.md5);
            contentValues.put("earn", translate.earn);
            contentValues.put("points", translate.points);
            contentValues.put("task", translate.task);
            contentValues.put("record", translate.record);
            contentValues.put("customerService", translate.customerService);
            contentValues.put("userAgreement", translate.userAgreement);
            contentValues.put("userId", translate.userId);
            contentValues.put("ongoing", translate.ongoing);
            contentValues.put("rewarded", translate.rewarded);
            contentValues.put("detail", translate.detail);
            contentValues.put("whatToDo", translate.whatToDo);
            contentValues.put("lastClick", translate.lastClick);
            contentValues.put("showRewardsWithin3Months", translate.showRewardsWithin3Months);
            contentValues.put("onlyTaskOpenedWithin7DaysWillBeDisplayed", translate.onlyTaskOpenedWithin7DaysWillBeDisplayed);
            contentValues.put("accessDenied", translate.accessDenied);
            contentValues.put("turnOffVpnProxy", translate.turnOffVpnProxy);
            contentValues.put("ok", translate.ok);
            contentValues.put("clickAnyTask", translate.clickAnyTask);
            contentValues.put("completeTheTaskAccordingToTheInstructions", translate.completeTheTaskAccordingToTheInstructions);
            contentValues.put("obtainTheRewards", translate.obtainTheRewards);
            contentValues.put("clickHereToQuicklyOpenATask", translate.clickHereToQuicklyOpenATask);
            contentValues.put("continueTasks", translate.continueTasks);
            contentValues.put("pleaseClickToContinue", translate.pleaseClickToContinue);
            contentValues.put("notRecommendingInOneDay", translate.notRecommendingInOneDay);
            contentValues.put("confirm", translate.confirm);
            database.update("youmi_translate_str", contentValues, "locale=?", new String[]{translate.locale});
        } catch (Exception e) {
            Log.e("rewardTaskSdk", "ym_if.ym_if.ym_if.ym_if.ym_float.ym_double.ym_boolean", e);
        } finally {
            DbManager.getInstance().closeDatabase();
        }
    }
}
