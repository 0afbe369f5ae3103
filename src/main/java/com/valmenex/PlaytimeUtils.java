/*
 * Static helpers for an offer-wall screen: they measure how long one package stayed in the
 * foreground using usage events, open links, stores and apps through intents, show dialogs, toasts
 * and an ongoing notification, and read device and network state. Every intent launch goes through
 * the two safedk_ wrappers at the end, which log the call, pass the intent to the ad-click
 * detector and then start it, so launch exceptions reach the callers' catch blocks.
 * handlePendingUrl reads the static activity, webView, handler, progressDialog and pendingUrl
 * fields and then resets them all, so a caller must set them before each call.
 */
package com.valmenex;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.NotificationCompat;

import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.database.PartnerApps;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.partials.AppLovinNetworkBridge;
import com.safedk.android.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Declared abstract and holds only static members, so it is used through the class name and never
 * instantiated.
 */
public abstract class PlaytimeUtils {


    /**
     * Progress dialog that handlePendingUrl dismisses before it acts on the URL; set to null at
     * the end of that method.
     */
    public static Dialog progressDialog = null;
    /**
     * Screen that handlePendingUrl uses to resolve and start intents; cleared at the end of each
     * call, so it must be set again before the next one.
     */
    public static PlaytimeOfferWallActivity activity;
    /**
     * Receives the browser_fallback_url of an intent: link in handlePendingUrl; reset to null
     * afterwards.
     */
    public static WebView webView;
    /**
     * Any callbacks and messages still queued on this handler are removed at the end of
     * handlePendingUrl, and the field is then set to null.
     */
    public static Handler handler;
    /**
     * Cached permission dialog, built on the first showPermissionDialog call and reused on every
     * later call.
     */
    public static Dialog permissionDialog;
    /**
     * URL that handlePendingUrl acts on; reset to the empty string after each call, and openUrl
     * ignores a blank value.
     */
    public static String pendingUrl = "";

    /**
     * nextInt(999999) yields 0 to 999998, so adding one gives an id from 1 to 999999; a new Random
     * is made on each call.
     */
    public static int randomId() {
        return new Random().nextInt(999999) + 1;
    }

    /**
     * True for null, for empty or whitespace-only text, and for the literal word null after
     * trimming, so " null " counts as blank.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().equals("null") || text.trim().isEmpty();
    }

    /**
     * The pattern uses the default locale and time zone and needs the date, a space and a 24-hour
     * time. Input that does not match throws ParseException to the caller.
     */
    public static Date parseDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
    }

    /**
     * Sums the foreground time of pName between start and end by pairing each MOVE_TO_FOREGROUND
     * event with the next MOVE_TO_BACKGROUND event. Example: foreground at 1000 and background at
     * 4000 add 3000, stored as closedSessions{4000=3000}. A later foreground at 6000 with no
     * background event then gives 3000 plus the time from 6000 to now.
     */
    public static long getForegroundTime(Context context, long start, long end, String pName){

        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);

        UsageEvents events = usageStatsManager.queryEvents(start, end);

        // Maps the timestamp at which each paired session ended to the running total at that
        // moment, so lastKey gives the newest closed session.
        TreeMap<Long, Long> closedSessions = new TreeMap<>();
        // Holds only the foreground events of pName; the last one tells whether a session is still
        // open.
        ArrayList<UsageEvents.Event> eventList = new ArrayList<UsageEvents.Event>();

        long currentStartTime = 0;
        String lastPackageName = null;
        String packageName;
        long foregroundTime = 0;

        while (events.hasNextEvent()) {

            UsageEvents.Event e = new UsageEvents.Event();
            events.getNextEvent(e);

            // Events of every other package are skipped, and each foreground event of pName
            // restarts the open session, so two foreground events in a row keep only the later
            // start.
            if (e.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND && e.getPackageName().equals(pName)) {
                packageName = e.getPackageName();
                lastPackageName = packageName;
                currentStartTime = e.getTimeStamp();
                eventList.add(e);
            } else if (e.getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND && e.getPackageName().equals(pName)) {
                // A background event counts only when it closes an open session of pName that
                // started inside the window and ends by end. Otherwise it is dropped and the open
                // session is kept.
                if ((!e.getPackageName().equals(lastPackageName)) || currentStartTime < start || e.getTimeStamp() > end) {
                } else {
                    foregroundTime += e.getTimeStamp() - currentStartTime;
                    closedSessions.put(e.getTimeStamp(), foregroundTime);
                    // Clearing both values closes the session, so a second background event
                    // without a new foreground event adds nothing.
                    lastPackageName = null;
                    currentStartTime = 0;
                }
            }
        }

        // A foreground event without a later background event counts up to now
        if (!eventList.isEmpty()) {
            try {
                UsageEvents.Event lastForeGround = eventList.get(eventList.size() - 1);
                // Applies only when the newest foreground event is no older than the last closed
                // session, meaning it was never closed. The total is then rebuilt from the running
                // total at the last close plus the open span.
                if (closedSessions.isEmpty() || lastForeGround.getTimeStamp() >= closedSessions.lastKey()) {
                    int curTime = (int) Calendar.getInstance().getTimeInMillis();
                    int foregroundSt = (int) lastForeGround.getTimeStamp();
                    long difference = curTime - foregroundSt;
                    long previousForegroundTime = closedSessions.isEmpty() ? 0 : ((long) closedSessions.get(closedSessions.lastKey()));
                    foregroundTime = previousForegroundTime + difference;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return foregroundTime;
    }
    /**
     * Ignores blank input. For messaging links and for social, video and store-detail hosts it
     * sends a plain ACTION_VIEW intent so that an installed app can take the link. If no app
     * handles it, it falls back to intentOpenUrl, which is also the direct path for every other
     * URL.
     */
    public static void openUrl(Activity context, String openUrl) {
        if (!isBlank(openUrl)) {
            if (openUrl.contains("/t.me/") || openUrl.contains("telegram")) {
                Uri uri = Uri.parse(openUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // These flags keep the target out of the back history and open it as a separate
                // document task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    safedk_Context_startActivity(context,intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    intentOpenUrl(context,openUrl);
                }
            } else if (openUrl.contains("facebook.com") || openUrl.contains("instagram.com") || openUrl.contains("youtube.com") || openUrl.contains("play.google.com/store/apps/details") || openUrl.contains("market.android.com/details")) {
                Uri uri = Uri.parse(openUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    safedk_Context_startActivity(context,intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    intentOpenUrl(context,openUrl);
                }
            } else {
                intentOpenUrl(context,openUrl);
            }
        }
    }

    /**
     * First pins the view intent to one browser package with FLAG_ACTIVITY_NEW_TASK. On any
     * exception it clears the package, which keeps the flag, and lets the system choose a handler.
     * A toast is shown only when that retry also fails.
     */
    private static void intentOpenUrl(Activity context, String openUrl) {
        if (!isBlank(openUrl)) {
            Uri uri = Uri.parse(openUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                intent.setPackage("com.android.chrome");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                safedk_Context_startActivity(context,intent);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    intent.setPackage(null);
                    safedk_Context_startActivity(context,intent);
                } catch (Exception retryError) {
                    retryError.printStackTrace();
                    showToast(context,"No application found to handle this url");
                }
            }
        }
    }

    /**
     * Builds a full-screen, non-cancelable dialog, so only its two buttons can close it. The
     * message is rendered as HTML, and LinkMovementMethod makes its links clickable. Both buttons
     * get a DialogClickListener; the cancel button's listener also receives the argument 1. Any
     * failure while building is printed and no dialog is shown.
     */
    public static void showTermsDialog(Context context,String title, String message){
        try {
            final Dialog dialog = new Dialog(context,android.R.style.Theme_Light);
            dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.setContentView(R.layout.dialog_valmenex_terms);
            dialog.setCancelable(false);
            final Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
            final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            final TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
            tvTitle.setText(title);
            final TextView textView = (TextView) dialog.findViewById(R.id.tvMessage);
            textView.setText(Html.fromHtml(message));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            btnOk.setOnClickListener(new DialogClickListener(dialog,context));
            btnCancel.setOnClickListener(new DialogClickListener(dialog,context, 1));
            dialog.show();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null context. It shows a non-cancelable dialog with a single Ok button,
     * since the cancel button is hidden, and titles it with the sdk_app_name string. The HTML
     * message is shown without link handling here.
     */
    public static void showNotifyDialog(Context context, String message) {
        if (context != null) {
            try {
                Dialog dialog;
                dialog = new Dialog(context,android.R.style.Theme_Light);
                dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.setContentView(R.layout.dialog_valmenex_notify_);
                dialog.setCancelable(false);
                final Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
                btnOk.setText("Ok");
                final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
                btnCancel.setVisibility(View.GONE);
                final TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
                tvTitle.setText(context.getString(R.string.sdk_app_name));
                final TextView textView = (TextView) dialog.findViewById(R.id.tvMessage);
                textView.setText(Html.fromHtml(message));
                btnOk.setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up this app's label and icon and falls back to the fixed name and no icon when the
     * lookup throws. The dialog itself is built only while permissionDialog is null. After that,
     * later calls just show the cached dialog, so the title, name and icon from the first build
     * stay in place even though the lookup runs on every call.
     */
    public static void showPermissionDialog(PlaytimeOfferWallActivity context, String title) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String applicationName = "ValmeNex";
        Drawable applicationIcon = null;
        ApplicationInfo applicationInfo ;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            applicationName = packageManager.getApplicationLabel(applicationInfo).toString();
            applicationIcon = packageManager.getApplicationIcon(applicationInfo);
        } catch (Exception e) {
            e.printStackTrace();
            applicationIcon = null;
            applicationName = "ValmeNex";
        }
        if(permissionDialog==null) {
            permissionDialog = new Dialog(context, android.R.style.Theme_Light);

            permissionDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            permissionDialog.setCancelable(true);
            permissionDialog.setContentView(R.layout.layout_valmenex_permission);
            permissionDialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

            Button okButton = permissionDialog.findViewById(R.id.btnok);
            AppCompatButton cancelButton = permissionDialog.findViewById(R.id.btncancel);
            TextView applicationNameTextView = permissionDialog.findViewById(R.id.tv_applicationName);
            TextView titleTextView = permissionDialog.findViewById(R.id.tvMessage);
            titleTextView.setText(title);
            ImageView appIcon = permissionDialog.findViewById(R.id.iv_applicationIcon);
            applicationNameTextView.setText(applicationName);
            if (!(applicationIcon == null)) {
                appIcon.setImageDrawable(applicationIcon);
            }
            okButton.setOnClickListener(new AppLaunchClickListener(context));
            cancelButton.setOnClickListener(new DismissClickListener());
        }
        permissionDialog.show();
    }

    /**
     * Starts the package's launch intent when it is installed. Otherwise it opens the market
     * details page pinned to the store app. If no activity can handle that, it retries with the
     * web details URL. Both intents get FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_NO_ANIMATION.
     */
    public static void openAppStore(PlaytimeOfferWallActivity activity, String pName) {
        try {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pName);
            if (intent == null) {
                safedk_Context_startActivity(activity,new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pName)).setPackage("com.android.vending").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION));
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                safedk_Context_startActivity(activity,intent);
            }
        } catch (android.content.ActivityNotFoundException notFound) {
            safedk_Context_startActivity(activity,new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION));
        }
    }

    /**
     * Uses the launch intent when the package is installed and a market details intent when it is
     * not. Any failure, including no handler for that intent, ends in a toast instead of an
     * exception.
     */
    public static void launchApp(PlaytimeOfferWallActivity activity, String packageName) {
        try {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            }
            safedk_Context_startActivity(activity,intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(activity,"Application not found");
        }
    }

    public static void handlePendingUrl() {
        try {
            if(progressDialog!=null && !activity.isFinishing()){
                progressDialog.dismiss();
            }
            if (pendingUrl != null) {
                if (pendingUrl.startsWith("intent:")) {
                    try {
                        // The parsed intent's component and selector are cleared and the URI-grant
                        // flags are masked off. That way it is resolved only by its action, data,
                        // package and category, and it carries no URI permission grants.
                        Intent intent = Intent.parseUri(pendingUrl, Intent.URI_INTENT_SCHEME);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            // can open a specific app with this intent
                            safedk_Activity_startActivity(activity,intent);
                            return;
                        }
                        // try fallback url
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null) {
                            // open fallback url in a web browser
                            AppLovinNetworkBridge.webviewLoadUrl(webView,fallbackUrl);
                            return;
                        }
                        // Last resort for intent: links, which opens the store page of the
                        // intent's package. If this also fails to resolve or an exception occurs,
                        // the raw URL goes to openUrl.
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + intent.getPackage()));
                        // install a market app to handle the intent
                        if (marketIntent.resolveActivity(activity.getPackageManager()) != null) {
                            safedk_Activity_startActivity(activity,marketIntent);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    openUrl(activity, pendingUrl);
                }else if (pendingUrl.startsWith("market://")) {
                    try {
                        String appID = pendingUrl.substring(20);
                        if (appID.contains("&")) {
                            int sepIndex = appID.indexOf("&");
                            appID = appID.substring(0, sepIndex);
                        }
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + appID));
                        // install a market app to handle the intent
                        if (marketIntent.resolveActivity(activity.getPackageManager()) != null) {
                            safedk_Activity_startActivity(activity,marketIntent);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    openUrl(activity, pendingUrl);
                }else{
                    openUrl(activity, pendingUrl);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Drops any queued work on the handler and then clears all shared fields, so each call
        // uses up the state that was set before it.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        pendingUrl = "";
        activity = null;
        webView = null;
        handler = null;
        progressDialog = null;
    }

    /**
     * Posts, or replaces, a notification under the fixed id 1122338855 that reopens the offer
     * wall. On Android O and later it first creates the channel. When preferences hold a latest
     * ongoing offer, it uses a custom expanded view that shows the offer name, points and
     * currency. Below O the plain builder is used and the offer is ignored. Any exception, such as
     * a missing JSON field, is printed and nothing is posted.
     */
    public static void showOngoingNotification(Context context) {
        try {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannelSetup.noOp();
                notificationManager.createNotificationChannel(SdkNotificationHelper.createSyncChannel());
            }

            Intent intent = new Intent(context, PlaytimeOfferWallActivity.class);
            // SINGLE_TOP with CLEAR_TOP brings an existing offer-wall instance to the front
            // instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // A fixed request code with FLAG_UPDATE_CURRENT makes repeated calls update the same
            // PendingIntent; FLAG_IMMUTABLE stops other apps from changing it.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 10011005, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.playtime_ads_logo);
            PartnerApps pApps = null;
            // The offer is stored as a JSON string in the preferences file named by getPName.
            // Every field read below is required, since a missing key throws and skips the
            // notification.
            if (!isBlank(context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getString("LATEST_ONGOING_OFFER", ""))) {
                String taskOffer = context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getString("LATEST_ONGOING_OFFER", "");
                JSONObject taskOfferObject = new JSONObject(taskOffer);
                pApps = new PartnerApps(taskOfferObject.getInt("task_offer_id")
                        , taskOfferObject.getString("task_offer_name")
                        , taskOfferObject.getString("package_id")
                        , taskOfferObject.getString("currency_name")
                        , taskOfferObject.getString("offer_points"));
            }
            Notification notification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (pApps == null) {
                    // pApps==null
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "sync_channel_id");
                    notification = builder
                            .setContentTitle("< Back")
                            .setContentText("Click and go back to app!")
                            .setSmallIcon(R.drawable.playtime_ads_logo)
                            .setContentIntent(pendingIntent)
                            .setLargeIcon(icon)
                            .setAutoCancel(false)
                            .build();
                } else {
                    String contentDescription = "Click and go back to app and complete \uD83D\uDC49 "+ pApps.task_offer_name +"!";
                    RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.layout_playtime_ads_notification_offers);
                    collapsedView.setTextViewText(R.id.tvBack, "< Back");
                    collapsedView.setTextViewText(R.id.tvDesc, contentDescription);
                    collapsedView.setTextViewText(R.id.tvPoint, pApps.offer_points);
                    collapsedView.setTextViewText(R.id.lblPoint, pApps.currency_name);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "sync_channel_id");
                    notification = builder
                            .setContentTitle("< Back")
                            .setContentText(contentDescription)
                            .setCustomBigContentView(collapsedView)
                            .setSmallIcon(R.drawable.playtime_ads_logo)
                            .setContentIntent(pendingIntent)
                            .setLargeIcon(icon)
                            .setAutoCancel(false)
                            .build();
                }
            } else {
                Notification.Builder builder = new Notification.Builder(context);
                notification = builder
                        .setContentTitle("< Back")
                        .setContentText("Click and go back to app!")
                        .setSmallIcon(R.drawable.playtime_ads_logo)
                        .setContentIntent(pendingIntent)
                        .setLargeIcon(icon)
                        .setAutoCancel(false)
                        .build();
            }
            // Adds the default vibration and sound to whatever defaults the builder already set.
            notification.defaults |= Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND;
            notificationManager.notify(1122338855, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the usage-stats app op for this app's uid. In MODE_DEFAULT the result depends on the
     * PACKAGE_USAGE_STATS permission check. Otherwise only MODE_ALLOWED counts as granted, so
     * ignored or errored modes return false.
     */
    public static boolean hasUsageStatsPermission(PlaytimeOfferWallActivity context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        boolean granted = false;
        if (mode == AppOpsManager.MODE_DEFAULT) {
            granted = (context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED);
        } else {
            granted = (mode == AppOpsManager.MODE_ALLOWED);
        }
        return granted;
    }

    /**
     * Queries the services content provider for the android_id key and expects at least two
     * columns, with the value in column 1 as a decimal number. It returns that number in hex, for
     * example "255" becomes "ff". A null cursor, no row, too few columns, a non-numeric or null
     * value, or any other exception all give the empty string.
     */
    public static String getGsfAndroidId(Context context) {
        try {
            Uri uri = Uri.parse("content://com.google.android.gsf.gservices");
            Cursor query = context.getContentResolver().query(uri, null, (String) null, new String[]{"android_id"}, null);
            if (query == null) {
                return "";
            }
            if (!query.moveToFirst() || query.getColumnCount() < 2) {
                if (!query.isClosed())
                    query.close();
                return "";
            }
            try {
                String gsfAndroidId = Long.toHexString(Long.parseLong(query.getString(1)));
                if (!query.isClosed())
                    query.close();
                return gsfAndroidId;
            } catch (NumberFormatException e) {
                if (!query.isClosed())
                    query.close();
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Asks for daily usage stats over the last 60000 ms (1000 * 60) and returns the package with
     * the latest last-used time. A null list falls back to the name of the first running process.
     * An empty list or any exception returns the empty string.
     */
    public static String getForegroundPackage(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);

            long endTime = Calendar.getInstance().getTimeInMillis(); // msec
            long beginTime = endTime - 1000 * 60; // msec
            List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, beginTime, endTime);

            if (usageStatsList == null) {
                List<ActivityManager.RunningAppProcessInfo> processInfo = activityManager.getRunningAppProcesses();
                ActivityManager.RunningAppProcessInfo firstProcess = processInfo.get(0);
                return firstProcess.processName;
            }
            UsageStats latestStats = null;
            for (UsageStats usageStats : usageStatsList) {
                if ((latestStats == null) || (usageStats.getLastTimeUsed() > latestStats.getLastTimeUsed())) {
                    latestStats = usageStats;
                }
            }
            if (latestStats != null)
                return latestStats.getPackageName();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True only when there is an active network and it reports itself connected; no active network
     * gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return (ni != null && ni.isConnected());
    }

    /**
     * Shows a short toast centred on the screen instead of at the default bottom position.
     */
    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Logs the call, returns quietly for a null intent, and passes the intent to the ad-click
     * detector before starting it. Exceptions from startActivity are not caught here, so callers
     * such as handlePendingUrl handle them.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        activity.startActivity(intent);
    }

    /**
     * Same flow as the Activity variant but starts through a Context. This lets openUrl,
     * openAppStore and launchApp catch ActivityNotFoundException from this call and try their
     * fallbacks.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        context.startActivity(intent);
    }
}
