package high.reward.coin.fiesta.winprize.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import backend.BackendServer;
import com.google.firebase.messaging.RemoteMessage;
import high.reward.coin.fiesta.winprize.Activity.CF_SplashScreen;
import high.reward.coin.fiesta.winprize.Activity.CF_TaskDetails;
import high.reward.coin.fiesta.winprize.Activity.MainActivity;
import high.reward.coin.fiesta.winprize.Async.CF_HomeData;
import high.reward.coin.fiesta.winprize.Host;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Push notifications of the app's server: text and image, the tap's deep link, and the FCM token. */
@RunWith(RobolectricTestRunner.class)
public class CF_FirebaseAlertServiceTest {
    private BackendServer server;
    private CF_FirebaseAlertService service;
    private NotificationManager notifications;

    @Before
    public void startServer() throws Exception {
        Host.startProviders();
        server = BackendServer.start();
        CF_ConstantsValues.BASE_URL = server.url();
        CF_SharedPrefs prefs = CF_SharedPrefs.getInstance();
        prefs.putBoolean("isLogin", true);
        prefs.putString("userId", "1");
        prefs.putString("userToken", server.tokenOf("1"));
        prefs.putString("UserDetails", "{\"firstName\":\"Asha\"}");
        prefs.putString("EarnedPoints", "1250");
        service = Robolectric.setupService(CF_FirebaseAlertService.class);
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void deliver(Map<String, String> data) {
        service.onMessageReceived(new RemoteMessage.Builder("winprize@fcm.googleapis.com").setData(data).build());
    }

    @Test
    public void aTextMessageShowsTheUsersNameAndBalanceWithItsIcon() {
        deliver(Map.of("title", "Hi {name}", "description", "You have {wallet} coins", "icon", "upi", "Notification_Id", "7"));
        Notification notification = shadowOf(notifications).getNotification(7);
        assertEquals("Hi Asha", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have 1250 coins", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("channel_01", notification.getChannelId());
        assertEquals(R.drawable.ic_upi, notification.getSmallIcon().getResId());
    }

    @Test
    public void aMessageOfOneSignalIsLeftToIt() {
        deliver(Map.of("custom", "{}", "title", "Hi", "Notification_Id", "7"));
        assertNull(shadowOf(notifications).getNotification(7));
    }

    @Test
    public void theMessagesEventIsLoggedOnceUnlessItAsksForEveryTime() {
        Map<String, String> once = Map.of("title", "Hi", "isTriggerFirebaseEvent", "1", "eventName", "Offer", "Notification_Id", "7");
        deliver(once);
        deliver(once);
        assertEquals(1, ShadowLog.getLogsForTag("CF_Event").size());
        deliver(Map.of("title", "Hi", "isTriggerFirebaseEvent", "1", "isTriggerFirebaseEventEverytime", "1", "eventName", "Offer", "Notification_Id", "7"));
        assertEquals(2, ShadowLog.getLogsForTag("CF_Event").size());
    }

    @Test
    public void anImageMessageShowsTheServersPicture() throws Exception {
        deliver(Map.of("title", "Hi {name}", "description", "New offers", "image", server.fileUrl("notification.png"), "Notification_Id", "8"));
        Host.await(() -> shadowOf(notifications).getNotification(8) != null);
        Notification notification = shadowOf(notifications).getNotification(8);
        assertEquals("Hi Asha", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("channel_01", notification.getChannelId());
    }

    @Test
    public void aTapOpensTheSplashAndThenThePayloadsScreenOnce() throws Exception {
        deliver(Map.of("title", "Task", "description", "Open it", "screenNo", "3", "taskId", "31", "Notification_Id", "9"));
        Intent tap = shadowOf(shadowOf(notifications).getNotification(9).contentIntent).getSavedIntent();
        assertEquals(CF_SplashScreen.class.getName(), tap.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(CF_SplashScreen.class, tap).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Host.await(() -> main.homeData != null);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(CF_TaskDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("31", details.getStringExtra("id"));
        CF_MainResponse first = main.homeData;
        new CF_HomeData(main);
        Host.await(() -> main.homeData != first);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aNewTokenIsStoredAndSentByTheNextRequest() throws Exception {
        service.onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", CF_SharedPrefs.getInstance().getString("FCMregId"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.await(() -> main.homeData != null);
        assertEquals("fcm-token-1", server.pushTokenOf("1"));
    }
}
