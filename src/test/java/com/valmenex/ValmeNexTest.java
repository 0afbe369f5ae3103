package com.valmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.DisplayCutout;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import backend.BackendServer;
import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.database.AppDatabase;
import com.valmenex.database.PartnerApps;
import com.valmenex.listeners.OfferWallInitListener;
import high.reward.coin.fiesta.winprize.Controller.CF_AppController;
import high.reward.coin.fiesta.winprize.Host;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The ValmeNex offer wall against its stand-in on the backend stand-in's server. */
@RunWith(RobolectricTestRunner.class)
public class ValmeNexTest {
    private BackendServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        Host.startProviders();
        server = BackendServer.start();
        RetrofitClient.BASE_URL = server.valmeNexUrl();
        app = RuntimeEnvironment.getApplication();
        CF_SharedPrefs.getInstance().putBoolean("isLogin", true);
        CF_SharedPrefs.getInstance().putString("userId", "1");
    }

    @After
    public void stopServer() {
        ValmeNex.getInstance().destroy();
        server.stop();
    }

    /** Runs the main looper, where the replies arrive, until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Room refuses the main thread: the table is read on another one. */
    private static <T> T off(Callable<T> read) {
        try {
            return Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private List<PartnerApps> offers() {
        return off(() -> AppDatabase.getInstance(app).partnerAppDao().getIncompleteApps());
    }

    /** The app's own init (home screen) for user 1, which the stand-in accepts. */
    private void initFromTheApp() throws InterruptedException {
        CF_AppController.initValmeNex();
        await(() -> "YOUR_PLAYTIME_APP_ID".equals(new LocalStorage(app).getString("APP_ID")));
    }

    @Test
    public void aesCipherRoundTripsMultiByteTextAndInnerZeroBytes() throws Exception {
        for (String text : new String[]{"{\"title\":\"Caf\u00e9 \u20ac5\"}", "a\u0000b"}) {
            assertEquals(text, new String(new AesCipher().decrypt(AesCipher.toHex(new AesCipher().encrypt(text)))));
        }
    }

    @Test
    public void aShimmerSweepsInItsDurationThenWaitsItsRepeatDelay() {
        ShimmerConfig config = new ShimmerConfig();
        config.repeatDelay = 500;
        ShimmerDrawable shimmer = new ShimmerDrawable();
        shimmer.setConfig(config);
        // Halfway through 1500 ms is 750 ms into the 1000 ms sweep.
        shimmer.animator.setCurrentFraction(0.5f);
        assertEquals(0.75f, (Float) shimmer.animator.getAnimatedValue(), 0.001f);
    }

    @Test
    public void aDisplayCutoutKeepsEachSidesBoundingRect() {
        Rect top = new Rect(40, 0, 60, 10);
        Rect bottom = new Rect(40, 90, 60, 100);
        DisplayCutout cutout = ResourceLoaderHelper.createDisplayCutout(Insets.of(0, 10, 0, 10), top, bottom, null, null, Insets.NONE);
        assertEquals(top, cutout.getBoundingRectTop());
        assertEquals(bottom, cutout.getBoundingRectBottom());
    }

    @Test
    public void initFromTheAppReachesTheServerAndStoresTheAppId() throws Exception {
        initFromTheApp();
        assertTrue(server.valmeNexCalls().contains("init YOUR_PLAYTIME_APP_ID"));
        assertEquals("Offers from ValmeNex", new LocalStorage(app).getString("CONSENT_TITLE"));
    }

    @Test
    public void initFailsForAnAppIdTheServerRefuses() throws Exception {
        String[] result = new String[1];
        ValmeNex.getInstance().destroy();
        ValmeNex.getInstance().init(app, "UNKNOWN_APP", "1", new OfferWallInitListener() {
            @Override public void onInitSuccess() {
                result[0] = "success";
            }
            @Override public void onInitFailed(String message) {
                result[0] = message;
            }
            @Override public void onAlreadyInitializing() {
                result[0] = "already";
            }
        });
        await(() -> result[0] != null);
        assertEquals("Invalid app id.", result[0]);
    }

    @Test
    public void wallOpensWithConsentAndATapReachesTheBridgeAndTheClickReport() throws Exception {
        initFromTheApp();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CF_Common.navigateByAction(home, "31", "", "", "", "", "");
        Intent started = shadowOf(app).getNextStartedActivity();
        PlaytimeOfferWallActivity wall = Robolectric.buildActivity(PlaytimeOfferWallActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String page = shadowOf(wall.webView).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.valmeNexUrl() + "wall?app_id=YOUR_PLAYTIME_APP_ID&user_id=1"));
        assertEquals("Offers from ValmeNex", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());

        String html;
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String clickUrl = server.valmeNexUrl() + "click?task_offer_id=101&user_id=1";
        assertTrue(html, html.contains("ValmeNex.clickOffer(0, 101, 'Play Word Quest', 'com.example.wordquest', '3', '" + clickUrl + "')"));
        OfferWallHolder bridge = (OfferWallHolder) shadowOf(wall.webView).getJavascriptInterface("ValmeNex");
        bridge.clickOffer(0, 101, "Play Word Quest", "com.example.wordquest", "3", clickUrl);
        await(() -> server.valmeNexCalls().contains("click 101"));
        long now = Calendar.getInstance().getTimeInMillis();
        await(() -> off(() -> AppDatabase.getInstance(app).partnerAppDao().getPendingApps(300000, now)).size() == 1);
    }

    @Test
    public void usageTrackingSchedulesItsWorkAndItsAlarmSyncsTheOffersIntoRoom() throws Exception {
        try {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
                    .setTaskExecutor(Executors.newSingleThreadExecutor()).build());
        } catch (IllegalStateException alreadyInitialized) {
            // by an earlier test of this process
        }
        // What the SDK holds once an installed offer is tracked.
        new LocalStorage(app).putString("APP_ID", "YOUR_PLAYTIME_APP_ID");
        new LocalStorage(app).putInt("ONGOING_OFFER_COUNT", 1);
        ValmeNex.getInstance().userId = "1";
        UsageTrackingScheduler.scheduleUsageCheck(app);
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app)
                .getWorkInfosForUniqueWork("CHECK_USAGE_STATUS_WORKER_YOUR_PLAYTIME_APP_ID").get().get(0).getState());

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("ACTION.START", start.getAction());
        Robolectric.buildService(UsageTrackingService.class, start).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        await(() -> offers().size() == 2);
        assertEquals("Play Word Quest", offers().get(0).task_offer_name);
        await(() -> new LocalStorage(app).getInt("ONGOING_OFFER_COUNT") == 2);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void anInstalledOfferIsTrackedAndItsUseCompletesIt() throws Exception {
        initFromTheApp();
        await(() -> offers().size() == 2);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.wordquest")));
        await(() -> server.valmeNexCalls().contains("track 101"));
        await(() -> offers().stream().anyMatch(offer -> offer.task_offer_id == 101 && offer.is_installed == 1));

        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addEvent(
                "com.example.wordquest", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        await(() -> server.valmeNexCalls().contains("complete 101"));
    }
}
