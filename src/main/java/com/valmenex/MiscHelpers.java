/*
 * Static helpers shared across screens: string building in several arities, log wrappers, reads of
 * the CF_SharedPrefs singleton (balance, flags, Gson-decoded JSON), a service registration
 * shortcut, a protobuf tag setter and an activity launcher. startActivityOf builds an explicit
 * Intent and routes it through startActivityChecked, which reports it to brand-safety click
 * detection before starting it. Preference-backed methods call CF_SharedPrefs.getInstance() on
 * each use and keep no state in this class.
 */
package com.valmenex;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.gson.Gson;
import com.onesignal.common.services.ServiceBuilder;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.util.concurrent.Flow;

public abstract class MiscHelpers {

    public static void registerServicePairs(ServiceBuilder builder, Class firstImpl, Class firstService, Class secondImpl, Class secondService) {
        // The pairs are registered in argument order: firstImpl provides firstService, then
        // secondImpl provides secondService.
        builder.register(firstImpl).provides(firstService);
        builder.register(secondImpl).provides(secondService);
    }

    public static void failSubscriber(Flow.Subscriber subscriber) {
        // throw null raises a NullPointerException, so every call ends abruptly and no caller
        // continues past it.
        throw null;
    }

    /**
     * Returns (first - second) * factor + offset; e.g. first=5, second=1, factor=2, offset=3 gives 11.
     */
    public static float lerpScaled(float first, float second, float factor, float offset) {
        return (first - second) * factor + offset;
    }

    public static void doNothingB() {
    }

    public static void doNothingC() {
    }

    public static void doNothingP() {
    }

    public static void doNothingD() {
    }

    public static void logInfo(String message, int value, String tag) {
        // The value is appended with no separator, so message "count=" and value 3 log "count=3"
        // at info level under tag.
        android.util.Log.i(tag, message + value);
    }

    public static void logThrowable(String message, Throwable throwable, String tag) {
        // Concatenation uses the throwable's toString (class name and message), so only that text
        // is logged, not the stack trace.
        android.util.Log.e(tag, message + throwable);
    }

    public static String appendObjectString(StringBuilder sb, Object value, String suffix) {
        // The append helpers change the caller's builder in place and return its whole text, not
        // just the added part; for example, builder "a" with value 1 and suffix "b" returns "a1b",
        // and the builder keeps that text.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static void failOnObject(Object value) {
        throw null;
    }

    public static boolean isDialogEnabled(CF_MainResponse response, String flag) {
        // The chained getters throw NullPointerException if getTaskBalance() or its dialog flag is
        // null; a null flag argument only makes equals return false.
        return response.getTaskBalance().getIsTaskBalanceDialog().equals(flag);
    }

    public static StringBuilder newBuilderOf(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void startActivityOf(Activity activity, Class activityClass) {
        // An explicit Intent for activityClass, started through startActivityChecked so the launch
        // is reported first.
        startActivityChecked(activity, new Intent(activity, activityClass));
    }

    public static String appendFourStrings(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    public static Object loadJsonPref(String key, Gson gson, Class type) {
        // Reads the string stored under key and decodes it as type; Gson returns null for a null
        // or empty JSON string.
        return gson.fromJson(CF_SharedPrefs.getInstance().getString(key), type);
    }

    public static FieldDescriptor tagFieldDescriptor(int tag, FieldDescriptor.Builder builder) {
        // Attaches a protobuf tag property to the field descriptor, so the proto encoder writes
        // the field under that number; for example, tag 1 makes it field 1.
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static void rethrow(Throwable serializationException) {
        throw null;
    }

    public static void setBalanceText(TextView textView) {
        textView.setText(CF_SharedPrefs.getInstance().getBalance());
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilderLongString(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String appendStringChar(StringBuilder sb, String text, char ch) {
        sb.append(text);
        sb.append(ch);
        return sb.toString();
    }

    public static boolean hasPrefFlag(String key) {
        return CF_SharedPrefs.getInstance().getBoolean(key);
    }

    /**
     * Text is existing builder content + balance + separator + balance text; the builder is changed in
     * place.
     */
    public static void setTextWithInfo(StringBuilder sb, String separator, TextView textView) {
        sb.append(CF_SharedPrefs.getInstance().getBalance());
        sb.append(separator);
        sb.append(CF_Common.getBalanceText());
        textView.setText(sb.toString());
    }

    public static String appendHex(int value, StringBuilder sb) {
        // Hex digits are lowercase, with no 0x prefix and no padding, and negative values appear
        // in 32-bit two's complement; for example, 255 appends "ff" and -1 appends "ffffffff".
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    public static String concatLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static StringBuilder newBuilderThreeStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    // Reports the click to brand safety tracking before starting the activity
    public static void startActivityChecked(final Activity activity, final Intent intent) {
        // Logged before the null check, so a null intent still produces this log line and then
        // returns without starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The click is reported before startActivity, so it is recorded even if the launch throws,
        // for example ActivityNotFoundException for an intent that nothing resolves.
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        activity.startActivity(intent);
    }

    public static String appendIntChar(StringBuilder sb, int value, char ch) {
        // Appends the int in decimal and then the char; for example, 42 and ',' add "42,", and the
        // full builder text is returned.
        sb.append(value);
        sb.append(ch);
        return sb.toString();
    }
}
