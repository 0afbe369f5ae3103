/*
 * Turns Firebase Cloud Messaging data messages into system notifications. onMessageReceived skips
 * messages that carry a "custom" key or no data. Otherwise it may log an analytics event, copies a
 * fixed set of data keys into a JSON payload with missing values as empty strings, and passes the
 * payload text to showNotification. showNotification parses that text and fills {name} and
 * {wallet} from shared preferences. With an empty or "0" image it builds and posts a text
 * notification itself; otherwise it hands the values to CF_CustomNotification_Async, and every
 * parsed value lands in instance fields that each call overwrites.
 */
package high.reward.coin.fiesta.winprize.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.valmenex.NotificationChannelHelper;
import com.valmenex.MiscHelpers;
import com.valmenex.ColorChannelUtils;

import high.reward.coin.fiesta.winprize.Activity.CF_SplashScreen;
import high.reward.coin.fiesta.winprize.Async.CF_CustomNotification_Async;
import high.reward.coin.fiesta.winprize.Controller.CF_AppController;
import high.reward.coin.fiesta.winprize.Models.CF_ProfileDetails_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class CF_FirebaseAlertService extends FirebaseMessagingService {
    /**
     * Rebuilt from scratch for each data message in onMessageReceived; its string form is what
     * showNotification parses and what the launch intent carries.
     */
    public JSONObject payload;
    /**
     * Filled by showNotification and kept between calls; shortDescription is only reassigned on
     * the image-less path, so it can still hold an earlier message's text.
     */
    public String imageUrl = "", description = "", title = "", type = "",
            forceClickText = "", shortDescription = "";
    /**
     * True only when isForceClick is exactly "1"; the same value feeds both setAutoCancel and
     * setOngoing.
     */
    public boolean forceClickEnabled;
    /**
     * Serves as both the PendingIntent request code and the notify id, so a later message with the
     * same Notification_Id replaces the shown notification; 123 remains only until a message sets
     * it.
     */
    public int notificationId = 123;

    /**
     * Holds the most recently built notification, which is posted right after it is built.
     */
    public Notification notification = null;

    /**
     * data must be JSON text with the keys onMessageReceived writes; any failure, bad JSON
     * included, is caught at the end and only printed, so nothing is shown.
     */
    public final void showNotification(Context context, String data) {
        try {
            JSONObject json = new JSONObject(data);
            Intent intent = new Intent(context, CF_SplashScreen.class);
            // The whole raw payload travels as the "bundle" extra so the splash screen receives
            // every field of the message.
            intent.putExtra("bundle",data);
            // NEW_TASK is required because the context passed in is not an Activity; CLEAR_TASK
            // drops any existing task so the splash screen starts fresh.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent resultPendingIntent = null;
            try {
                // Throws JSONException if the key is absent; then resultPendingIntent stays null,
                // the notification has no tap action, and processing still continues below.
                json.getString("Notification_Id");
                if (json.getString("Notification_Id").trim().length() > 0) {
                    // A non-numeric id throws NumberFormatException, which skips the inner catch
                    // and ends the method at the outer one, so no notification is shown.
                    notificationId = Integer.parseInt(json.getString("Notification_Id"));
                } else {
                    // A blank id gets a random value from 0 to 499.
                    notificationId = new Random().nextInt(500);
                }
                // FLAG_CANCEL_CURRENT cancels an earlier PendingIntent with the same request code
                // so the new extras are used; FLAG_IMMUTABLE satisfies the mutability flag newer
                // Android versions demand.
                resultPendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                                | PendingIntent.FLAG_IMMUTABLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // Each getString throws if its key is missing, jumping to the inner catch with
                // nothing shown; onMessageReceived always writes these keys, at worst as empty
                // strings.
                imageUrl = json.getString("image").trim();
                title = json.getString("title").trim();
                description = json.getString("description").trim();
                type = json.getString("type").trim();
                forceClickText = json.getString("isForceClick").trim();
                // A blank title falls back to the app name.
                if (title.trim().length() == 0) {
                    title = context.getString(R.string.app_name);
                }

                // matches treats "1" as a whole-string regex, so only the exact text "1" enables
                // it; "true" or "11" do not.
                if (forceClickText.matches("1"))
                    forceClickEnabled = true;
                else
                    forceClickEnabled = false;

                // Reads the stored "UserDetails" JSON into a profile; when that yields null,
                // {name} is replaced with an empty string, e.g. "Hi {name}" becomes "Hi ".
                CF_ProfileDetails_Model details = new Gson().fromJson(CF_SharedPrefs.getInstance().getString("UserDetails"), CF_ProfileDetails_Model.class);

                // replace substitutes every occurrence, so "{name}, {name}" with first name "A"
                // becomes "A, A".
                if (title.contains("{name}"))
                    title = title.replace("{name}", details == null ? "" : details.getFirstName());

                if (description.contains("{name}"))
                    description = description.replace("{name}", details == null ? "" : details.getFirstName());

                // The wallet balance string from preferences is inserted as stored, without
                // formatting.
                if (title.contains("{wallet}"))
                    title = title.replace("{wallet}", CF_SharedPrefs.getInstance().getWalletBalance());

                if (description.contains("{wallet}"))
                    description = description.replace("{wallet}", CF_SharedPrefs.getInstance().getWalletBalance());

                // Image-less messages are built and posted here; any other image value goes to the
                // async path in the else branch.
                if (imageUrl.trim().equalsIgnoreCase("0") || imageUrl.trim().equalsIgnoreCase("")) {
                    // The collapsed text is cut to 250 characters while the expanded BigTextStyle
                    // keeps the full description; a 300-character description shows its first 250
                    // collapsed.
                    if (description.trim().length() > 250) {
                        shortDescription = description.substring(0, 250);
                    } else {
                        shortDescription = description;
                    }

                    // Defaults are the launcher bitmap and ic_stat_name; they remain when "icon"
                    // is empty or matches none of the names below.
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                    int drawable = R.drawable.ic_stat_name;

                    // Icon names are compared exactly and case-sensitively, each one pairing a
                    // large bitmap and small icon from the same drawable; a missing "icon" key
                    // throws and nothing is shown.
                    if (!CF_Common.isStringNullOrEmpty(json.getString("icon")) && json.getString("icon").equals("fire")) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_chingari);
                        drawable = R.drawable.ic_chingari;
                    } else if (!CF_Common.isStringNullOrEmpty(json.getString("icon")) && json.getString("icon").equals("playtime")) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_playtime);
                        drawable = R.drawable.ic_playtime;
                    } else if (!CF_Common.isStringNullOrEmpty(json.getString("icon")) && json.getString("icon").equals("paytm")) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_paytm);
                        drawable = R.drawable.ic_paytm;
                    } else if (!CF_Common.isStringNullOrEmpty(json.getString("icon")) && json.getString("icon").equals("upi")) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_upi);
                        drawable = R.drawable.ic_upi;
                    } else if (!CF_Common.isStringNullOrEmpty(json.getString("icon")) && json.getString("icon").equals("code")) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_redeem_code);
                        drawable = R.drawable.ic_redeem_code;
                    } else if (!CF_Common.isStringNullOrEmpty(json.getString("icon")) && json.getString("icon").equals("whatsapp")) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_whatsapp1);
                        drawable = R.drawable.ic_whatsapp1;
                    } else if (!CF_Common.isStringNullOrEmpty(json.getString("icon")) && json.getString("icon").equals("success")) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_success_payment);
                        drawable = R.drawable.ic_success_payment;
                    } else if (!CF_Common.isStringNullOrEmpty(json.getString("icon")) && json.getString("icon").equals("free")) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_free);
                        drawable = R.drawable.ic_free;
                    } else if (!CF_Common.isStringNullOrEmpty(json.getString("icon")) && json.getString("icon").equals("fast_withdraw")) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_fast_withdraw);
                        drawable = R.drawable.ic_fast_withdraw;
                    } else if (!CF_Common.isStringNullOrEmpty(json.getString("icon")) && json.getString("icon").equals("instant_withdraw")) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_instant_withdraw);
                        drawable = R.drawable.ic_instant_withdraw;
                    } else if (!CF_Common.isStringNullOrEmpty(json.getString("icon")) && json.getString("icon").equals("loot_now")) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_loot_now);
                        drawable = R.drawable.ic_loot_now;
                    }

                    // Fetched from the application context; the null check before notify guards
                    // the post.
                    NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

                    // From Android O on, notifications need a channel, so sound, lights and
                    // vibration are set on the channel; older versions set them on the
                    // notification.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Every setting is applied before createNotificationChannel registers the
                        // channel, because re-creating an existing channel id leaves its sound,
                        // vibration and lights unchanged.
                        NotificationChannel notificationChannel = ColorChannelUtils.createPlaybackChannel();
                        NotificationChannelHelper.silenceChannel(notificationChannel);
                        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build();
                        notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
                        NotificationChannelHelper.enableLights(notificationChannel);
                        NotificationChannelHelper.enableVibration(notificationChannel);
                        ColorChannelUtils.setLockscreenPublic(notificationChannel);
                        // The pattern starts with a wait: 1000 ms off, 1000 on, 1000 off, 1000 on.
                        notificationChannel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000});
                        notificationManager.createNotificationChannel(notificationChannel);
                        // The channel id is attached to the builder through
                        // ColorChannelUtils.setChannelId so the notification posts to the channel
                        // just created.
                        Notification.Builder builder = ColorChannelUtils.setChannelId(new Notification.Builder(getApplicationContext())
                                .setSmallIcon(drawable)
                                .setContentText(shortDescription)
                                .setContentIntent(resultPendingIntent)
                                .setAutoCancel(forceClickEnabled)
                                .setOngoing(forceClickEnabled)
                                .setLargeIcon(bitmap)

                                .setBadgeIconType(Notification.BADGE_ICON_LARGE));

                        // The title and the full description in BigTextStyle are added last; the
                        // collapsed view keeps shortDescription.
                        notification = builder
                                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

                                .setStyle(new Notification.BigTextStyle()
                                        .bigText(description))
                                .setContentTitle(title)
                                .build();
                    } else {
                        // Without channels, vibration, a red light blinking 3000 ms on and 3000 ms
                        // off, high priority and sound go on each notification.
                        notification = new Notification.Builder(getApplicationContext())
                                .setSmallIcon(drawable)
                                .setContentText(shortDescription)
                                .setContentIntent(resultPendingIntent)
                                .setAutoCancel(forceClickEnabled)
                                .setOngoing(forceClickEnabled)
                                .setLargeIcon(bitmap)

                                .setVibrate(new long[]{1000, 1000, 1000, 1000})
                                .setLights(Color.RED, 3000, 3000)
                                .setPriority(Notification.PRIORITY_HIGH)
                                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

                                .setStyle(new Notification.BigTextStyle()
                                        .bigText(description))
                                .setContentTitle(title)
                                .build();
                    }
                    if (notificationManager != null) {
                        // Posting with an id already on screen replaces that notification instead
                        // of adding one.
                        notificationManager.notify(notificationId, notification);
                    }
                } else {
                    // Receives the substituted title and description, the image URL, the
                    // force-click flag and the raw data; shortDescription is not computed on this
                    // path.
                    new CF_CustomNotification_Async(context, type, title, description, imageUrl, forceClickEnabled, data).execute();
                }

            } catch (JSONException e) {
                // Missing keys end here; the error is only printed and no notification is shown.
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Firebase hands the service a new registration token: it is stored as "FCMregId", which the
     * requests send.
     */
    @Override
    public void onNewToken(String token) {
        CF_SharedPrefs.getInstance().putString("FCMregId", token);
    }

    /**
     * Runs for each incoming message; only data messages without a "custom" key and with a
     * non-empty data map are shown.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Built from the data map only to test for the "custom" key.
        JSONObject object = new JSONObject(remoteMessage.getData());

        // Messages carrying "custom" get no handling at all in this method.
        if (!object.has("custom")) {
            if (remoteMessage.getData().size() > 0) {
                Map<String, String> map = remoteMessage.getData();
                String description = map.get("description");
                String title = map.get("title");
                String image = map.get("image");
                String screenNo = map.get("screenNo");
                String matchId = map.get("matchId");
                String icon = map.get("icon");
                String isAutoclear = map.get("isAutoclear");
                String type = map.get("type");
                String url = map.get("url");
                String offerId = map.get("offerId");
                String taskId = map.get("taskId");
                String btnName = map.get("btnName");
                String btnColor = map.get("btnColor");
                // The data key is "Coins" with a capital C, and that same spelling is written into
                // the payload.
                String coins = map.get("Coins");
                String forceClickText = map.get("isForceClick");
                String notificationId = map.get("Notification_Id");
                String isTriggerFirebaseEvent = map.get("isTriggerFirebaseEvent");
                String isTriggerFirebaseEventEverytime = map.get("isTriggerFirebaseEventEverytime");
                String eventName = map.get("eventName");

                // The event is logged only when isTriggerFirebaseEvent is exactly "1" and either
                // isTriggerFirebaseEventEverytime is exactly "1" or MiscHelpers.hasPrefFlag(eventName) is false. The
                // prefs flag keyed by the event name is then set to true.
                if (!CF_Common.isStringNullOrEmpty(isTriggerFirebaseEvent) && isTriggerFirebaseEvent.equals("1") && (!CF_Common.isStringNullOrEmpty(isTriggerFirebaseEventEverytime) && isTriggerFirebaseEventEverytime.equals("1") || !MiscHelpers.hasPrefFlag(eventName))) {
                    // The analytics event name gets the "CoinFiesta_" prefix while the raw event
                    // name is passed alongside it.
                    CF_Common.logFirebaseEvent(CF_AppController.app, "CoinFiesta_" + eventName, eventName);
                    CF_SharedPrefs.getInstance().putBoolean(eventName, true);
                }

                try {
                    // Each null value is written as "" so showNotification's getString calls find
                    // every key; the trigger and event-name keys read above are not copied into
                    // it.
                    payload = new JSONObject();
                    if (image != null)
                        payload.put("image", image);
                    else
                        payload.put("image", "");
                    if (icon != null)
                        payload.put("icon", icon);
                    else
                        payload.put("icon", "");
                    if (coins != null)
                        payload.put("Coins", coins);
                    else
                        payload.put("Coins", "");
                    if (btnName != null)
                        payload.put("btnName", btnName);
                    else
                        payload.put("btnName", "");
                    if (btnColor != null)
                        payload.put("btnColor", btnColor);
                    else
                        payload.put("btnColor", "");
                    if (isAutoclear != null)
                        payload.put("isAutoclear", isAutoclear);
                    else
                        payload.put("isAutoclear", "");
                    if (type != null)
                        payload.put("type", type);
                    else
                        payload.put("type", "");
                    if (taskId != null)
                        payload.put("taskId", taskId);
                    else
                        payload.put("taskId", "");
                    if (btnName != null)
                        payload.put("btnName", btnName);
                    else
                        payload.put("btnName", "");
                    if (forceClickText != null)
                        payload.put("isForceClick", forceClickText);
                    else
                        payload.put("isForceClick", "");
                    if (offerId != null)
                        payload.put("offerId", offerId);
                    else
                        payload.put("offerId", "");
                    if (title != null)
                        payload.put("title", title);
                    else
                        payload.put("title", "");
                    if (matchId != null)
                        payload.put("matchId", matchId);
                    else
                        payload.put("matchId", "");
                    if (url != null)
                        payload.put("url", url);
                    else
                        payload.put("url", "");
                    if (screenNo != null)
                        payload.put("screenNo", screenNo);
                    else
                        payload.put("screenNo", "");
                    if (description != null)
                        payload.put("description", description);
                    else
                        payload.put("description", "");
                    if (notificationId != null)
                        payload.put("Notification_Id", notificationId);
                    else
                        payload.put("Notification_Id", "");

                    // The payload's string form is what showNotification parses, with the base
                    // context used for resources and the launch intent.
                    showNotification(getBaseContext(), payload.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
