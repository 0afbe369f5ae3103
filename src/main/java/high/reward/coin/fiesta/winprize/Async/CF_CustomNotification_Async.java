/*
 * Runs as an AsyncTask. doInBackground downloads and decodes the image off the main thread, then
 * onPostExecute builds and posts the notification on the main thread with whatever bitmap arrived.
 * All inputs are final fields set by the constructor, and an AsyncTask instance can be executed
 * only once. The payload is parsed only for its id. Any failure while parsing or building is
 * logged, and no notification is posted.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Build;

import high.reward.coin.fiesta.winprize.Activity.CF_SplashScreen;
import high.reward.coin.fiesta.winprize.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Random;

import org.json.JSONObject;

/**
 * Posts a push notification that carries an image: the image is downloaded in the background,
 * then shown as a big picture. Like the text notifications of CF_FirebaseAlertService, a tap opens
 * CF_SplashScreen with the raw payload as the extra "bundle", and force-click makes the
 * notification ongoing and cleared by a tap. Without the image it is posted as text.
 */
@SuppressWarnings("deprecation")
public class CF_CustomNotification_Async extends AsyncTask<Void, Void, Bitmap> {

    public final Context context;
    public final String type, title, description, imageUrl, rawPayload;
    public final boolean forceClick;

    public CF_CustomNotification_Async(Context context, String type, String title, String description, String imageUrl, boolean forceClick, String rawPayload) {
        this.context = context;
        this.type = type;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.forceClick = forceClick;
        this.rawPayload = rawPayload;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        // A malformed or null URL, a network error or undecodable data all lead to a null bitmap,
        // which makes onPostExecute post plain text. try-with-resources closes the stream on every
        // path.
        try (InputStream inputStream = new URL(imageUrl).openStream()) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap image) {
        try {
            // The id of the payload, or a random one from 0 to 499 when it has none, as for text
            // notifications.
            String id = new JSONObject(rawPayload).optString("Notification_Id").trim();
            // An id of "12" gives notification 12. A non-numeric id makes parseInt throw, so the
            // catch below skips the notification.
            int notificationId = id.length() > 0 ? Integer.parseInt(id) : new Random().nextInt(500);

            Intent intent = new Intent(context, CF_SplashScreen.class);
            intent.putExtra("bundle", rawPayload);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Using the notification id as the request code keeps the pending intents of different
            // notifications apart. FLAG_CANCEL_CURRENT replaces an earlier intent with the same id
            // so the new payload is delivered. FLAG_IMMUTABLE is required when targeting Android
            // 12 or later.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            // From Android O the importance comes from the channel. Creating "channel_01" again
            // does not reset settings the user has changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("channel_01", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
                builder = new Notification.Builder(context, "channel_01");
            } else {
                // Before Android O there is no channel, so priority and sound are set on each
                // notification.
                builder = new Notification.Builder(context)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            }
            // With forceClick true, the notification cannot be swiped away and is removed by a
            // tap. With false it can be swiped, but a tap does not remove it.
            builder.setSmallIcon(R.drawable.ic_stat_name)
                    .setContentTitle(title)
                    .setContentText(description)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(forceClick)
                    .setOngoing(forceClick);
            if (image != null) {
                builder.setLargeIcon(image)
                        .setStyle(new Notification.BigPictureStyle().bigPicture(image).setSummaryText(description));
            } else {
                builder.setStyle(new Notification.BigTextStyle().bigText(description));
            }
            // Posting with an id already in use replaces that notification.
            notificationManager.notify(notificationId, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
