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

/**
 * Small shared helpers for string building, preferences, protobuf field tags and activity launch.
 */
public abstract class MiscHelpers {

    public static void registerServicePairs(ServiceBuilder builder, Class class_1, Class class_2, Class class_3, Class class_4) {
        builder.register(class_1).provides(class_2);
        builder.register(class_3).provides(class_4);
    }

    /**
     * Always throws NullPointerException; it never returns normally.
     */
    public static void failSubscriber(Flow.Subscriber subscriber) {
        throw null;
    }

    /**
     * Returns (f - f2) * f3 + f4; e.g. f=5, f2=1, f3=2, f4=3 gives 11.
     */
    public static float lerpScaled(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    public static void doNothingB() {
    }

    public static void doNothingC() {
    }

    public static void doNothingP() {
    }

    public static void doNothingD() {
    }

    public static void logInfo(String str, int i, String str2) {
        android.util.Log.i(str2, str + i);
    }

    public static void logThrowable(String str, Throwable th, String str2) {
        android.util.Log.e(str2, str + th);
    }

    /**
     * Appends to the caller's builder and returns the whole builder text, not just the added part.
     */
    public static String appendObjectString(StringBuilder sb, Object obj, String str) {
        sb.append(obj);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Always throws NullPointerException, whatever the argument.
     */
    public static void failOnObject(Object obj) {
        throw null;
    }

    public static boolean isDialogEnabled(CF_MainResponse cF_MainResponse, String str) {
        // Throws NullPointerException if the task balance or its dialog flag is null.
        return cF_MainResponse.getTaskBalance().getIsTaskBalanceDialog().equals(str);
    }

    public static StringBuilder newBuilderOf(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static void startActivityOf(Activity activity, Class cls) {
        // Goes through startActivityChecked so the launch is recorded as a click.
        startActivityChecked(activity, new Intent(activity, cls));
    }

    public static String appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static Object loadJsonPref(String str, Gson gson, Class cls) {
        // A missing preference reaches Gson as-is; for null Gson returns null.
        return gson.fromJson(CF_SharedPrefs.getInstance().getString(str), cls);
    }

    public static FieldDescriptor tagFieldDescriptor(int i, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(i).build()).build();
    }

    public static String concatThreeStrings(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Throws NullPointerException, not the Throwable passed in.
     */
    public static void rethrow(Throwable serializationException) {
        throw null;
    }

    public static void setBalanceText(TextView textView) {
        textView.setText(CF_SharedPrefs.getInstance().getBalance());
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    public static StringBuilder newBuilderLongString(String str, long j, String str2) {
        return new StringBuilder(str).append(j).append(str2);
    }

    public static String appendStringChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static boolean hasPrefFlag(String str) {
        return CF_SharedPrefs.getInstance().getBoolean(str);
    }

    /**
     * Text is existing builder content + balance + str + balance text; the builder is changed in
     * place.
     */
    public static void setTextWithInfo(StringBuilder sb, String str, TextView textView) {
        sb.append(CF_SharedPrefs.getInstance().getBalance());
        sb.append(str);
        sb.append(CF_Common.getBalanceText());
        textView.setText(sb.toString());
    }

    /**
     * Hex has no prefix or padding and negatives show as two's complement; e.g. 255 appends "ff",
     * -1 appends "ffffffff".
     */
    public static String appendHex(int i, StringBuilder sb) {
        sb.append(Integer.toHexString(i));
        return sb.toString();
    }

    public static String concatLong(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static StringBuilder newBuilderThreeStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    // Reports the click to brand safety tracking before starting the activity
    public static void startActivityChecked(final Activity activity, final Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns silently, with nothing started and no click recorded.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        activity.startActivity(intent);
    }

    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }
}
