package net.youmi.overseas.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import backend.BackendServer;
import com.garnetec.sdk.core.service.runtime.RunTimeTaskManager;
import high.reward.coin.fiesta.winprize.Host;

import java.io.File;
import java.util.List;

import net.youmi.overseas.android.background.receiver.PackageReceiver;

import offerwall.sdk.core.internal.db.DbHelper;
import offerwall.sdk.core.internal.db.DbManager;
import offerwall.sdk.core.internal.db.dao.TranslateDao;
import offerwall.sdk.core.internal.db.entity.TranslateRecord;
import offerwall.sdk.core.internal.util.AppOpener;
import offerwall.sdk.core.lib.internal.service.SyncService;
import offerwall.sdk.internal.core.instrument.CrashUploader;
import offerwall.sdk.internal.core.instrument.crash.CrashHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sdk.offers.wall.core.storage.dao.AppRunningTimeDao;
import sdk.offers.wall.core.storage.model.AppRunningTime;

/**
 * The offer-wall SDK's library calls (database, install broadcasts, crash reports, run-time reports) against the
 * stand-in. The app does not call this library, so it runs under a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YoumiOffersWallSdkTest {
    private BackendServer server;
    private Application app;
    private Thread.UncaughtExceptionHandler hostHandler;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        YoumiOffersWallSdk.BASE_URL = server.sdkUrl("youmi");
        app = RuntimeEnvironment.getApplication();
        // The shared database of an earlier test's application is not this one's.
        DbManager.INSTANCE = null;
        DbHelper.INSTANCE = null;
        hostHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Where the SDK's crash handler passes a crash on: the process's own handler, which ends the process.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            throw new IllegalStateException("process ended");
        });
        CrashHandler.instance = null;
        YoumiOffersWallSdk.init(app, "9", "1");
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(hostHandler);
        server.stop();
    }

    @Test
    public void aTranslationRoundTripsThroughTheSharedDatabase() {
        TranslateRecord record = new TranslateRecord();
        record.locale = "en";
        record.earn = "Earn";
        TranslateDao.insertTranslate(record);
        record.earn = "Earn coins";
        TranslateDao.updateTranslate(record);
        assertEquals("Earn coins", TranslateDao.queryTranslate("en").earn);
        assertNull(TranslateDao.queryTranslate("fr"));
        assertEquals(0, DbManager.getInstance().openCount.get());
    }

    @Test
    public void anInstalledOfferPackageIsReportedWithItsOrderOnce() throws Exception {
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        ContentValues task = new ContentValues();
        task.put("userId", "1");
        task.put("packageName", "com.example.offer");
        task.put("reportId", "order-5");
        db.insert("youmi_install_task_info", null, task);
        DbManager.getInstance().closeDatabase();
        PackageReceiver.instance = PackageReceiver.register(app);

        // A package broadcast comes from the system, which holds the receiver's permission.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.offer"));
        app.sendBroadcast(added, "net.youmi.overseas.android");
        Host.await(() -> com.garnetec.sdk.core.data.dao.AppTaskDao.query("1", "com.example.offer") == null);
        List<String> reports = server.sdkReceived("/youmi/reportInstalledPackages");
        assertEquals(1, reports.size());
        assertTrue(reports.get(0), reports.get(0).contains("\"packageName\":\"com.example.offer\",\"orderId\":\"order-5\""));

        app.sendBroadcast(added, "net.youmi.overseas.android");
        Thread.sleep(300);
        assertEquals(1, server.sdkReceived("/youmi/reportInstalledPackages").size());
        app.unregisterReceiver(PackageReceiver.instance);
        PackageReceiver.instance = null;
    }

    @Test
    public void sdkCrashesAreSavedAndUploadedInOneRequestNamingInitsAppAndUser() throws Exception {
        for (int i = 0; i < 2; i++) {
            crashOnThread("net.youmi.overseas.android.view.YoumiEmptyView");
            Thread.sleep(5);
        }
        crashOnThread("high.reward.coin.fiesta.winprize.Activity.MainActivity");
        File crashDir = CrashUploader.getCrashDir();
        assertEquals(2, crashDir.list().length);

        CrashHandler.sendCachedReports();
        Host.await(() -> crashDir.list().length == 0);
        List<String> uploads = server.sdkReceived("/youmi/uploadCrashLogs");
        assertEquals(1, uploads.size());
        assertEquals(2, uploads.get(0).split("\"code\":1,\"aid\":9,\"uid\":1").length - 1);
    }

    @Test
    public void runTimesThatReachedTheirTargetAreReportedOnceWithTheirOfferStep() throws Exception {
        for (String pkg : new String[]{"com.example.offer", "com.example.game"}) {
            RunTimeTaskManager.instance.saveRunTime("1", pkg, 60000, "click-3", 7, 3, 1);
            Host.await(() -> AppRunningTimeDao.queryRunningTime("1", pkg) != null);
            AppRunningTime runTime = AppRunningTimeDao.queryRunningTime("1", pkg);
            runTime.ranTime = 60000;
            AppRunningTimeDao.update(runTime);
        }

        SyncService.instance.sync();
        Host.await(() -> AppRunningTimeDao.queryAll().isEmpty());
        SyncService.instance.sync();
        Thread.sleep(300);
        List<String> reports = server.sdkReceived("/youmi/reportRunTime");
        assertEquals(2, reports.size());
        assertTrue(reports.get(0), reports.get(0).contains("\"oid\":\"7\"") && reports.get(0).contains("\"step_id\":\"3\""));
    }

    @Test
    public void anIntentLinkWithoutAPackageNamesNoPackageToOpen() {
        assertNull(AppOpener.extractPackageName("intent://scan/#Intent;scheme=zxing;end"));
    }

    private static void crashOnThread(String frameClass) throws InterruptedException {
        RuntimeException crash = new RuntimeException("crash in " + frameClass);
        crash.setStackTrace(new StackTraceElement[]{new StackTraceElement(frameClass, "run", "Source.java", 1)});
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        thread.join();
    }
}
