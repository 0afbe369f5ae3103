/*
 * Drives the home screen through Robolectric against a local BackendServer, checking which screen
 * each tap starts, which dialogs show and what ends up in CF_SharedPrefs. Each test starts from
 * the login state set up in startServer, so the first MainActivity built fetches its home data and
 * wallet from that server. The helpers are shared by the tests: await pumps the main looper until
 * a condition holds, home builds an activity and waits until its homeData is bound, and nextScreen
 * reads the intents the activity has started. Dialogs are found through ShadowDialog's record of
 * shown dialogs.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import high.reward.coin.fiesta.winprize.Controller.CF_AppController;
import high.reward.coin.fiesta.winprize.Host;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Started fresh before each test and stopped after it; its url and tokens feed the preferences
     * the app reads.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Providers start before the activity is built, and the backend URL, login flag, user id
        // and a token the server issued for user 1 are stored so MainActivity opens as a signed-in
        // user.
        Host.startProviders();
        server = BackendServer.start();
        CF_ConstantsValues.BASE_URL = server.url();
        CF_SharedPrefs.getInstance().putBoolean("isLogin", true);
        CF_SharedPrefs.getInstance().putString("userId", "1");
        CF_SharedPrefs.getInstance().putString("userToken", server.tokenOf("1"));
        // A new process: no home screen has registered the install receiver yet.
        CF_AppController.broadcastReceiver = null;
    }

    @After
    public void stopServer() {
        // Without this the next test's server would start while the old one is still running.
        server.stop();
    }

    /** Runs the main looper, where the replies arrive, until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 500 rounds, each advancing looper time by 20 ms and sleeping 20 ms of
        // real time for the server thread, so about 10 s of real time; the assertion then fails
        // the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The home screen of a first start, once the stand-in's home data is bound. */
    private static ActivityController<MainActivity> home() throws InterruptedException {
        // setup() runs create, start and resume, but the home data arrives later on the main
        // looper, so the wait is needed before any view is touched.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> controller.get().homeData != null);
        return controller;
    }

    private static Class<?> nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next one
        // and a second call after one tap gives null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null means nothing was started, Intent.class marks an implicit intent with no component,
        // and otherwise the started activity's class is returned.
        return next == null ? null : (next.getComponent() == null ? Intent.class : classOf(next));
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // A class name that cannot be loaded fails the test rather than returning null.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null if the
     * subtree has none.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static View firstItem(RecyclerView list) {
        // A list that was never laid out has no view holders, so position 0 is looked up first and
        // layout is forced only when it is missing.
        if (list.findViewHolderForAdapterPosition(0) != null) {
            return list.findViewHolderForAdapterPosition(0).itemView;
        }
        // A 1080-pixel exact width and a height of up to 4000 pixels give the list room to create
        // its first rows; an empty adapter still leaves no holder and the call below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The message dialog shown last (the progress loader aside). */
    private static AlertDialog latestMessage() {
        // Keeps overwriting so the dialog shown last wins; null when no such dialog was shown.
        AlertDialog latest = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ProgressDialog extends AlertDialog, so it has to be excluded by name or the loader
            // would be picked.
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
                latest = (AlertDialog) dialog;
            }
        }
        return latest;
    }

    private static Dialog shownDialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Both checks are needed: dismissed dialogs stay in the shown list, and the view id
            // tells one custom dialog from another.
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aTapOnEachHomeSectionAndTheSliderOpensItsScreen() throws Exception {
        MainActivity home = home().get();
        // The sections of the stand-in's home data that have a list, in order; the daily target's rows open nothing.
        List<Class<?>> screens = Arrays.asList(CF_ArrangeABCD.class, CF_DailyLogin.class, CF_TaskDetails.class, CF_RewardScreen.class,
                CF_VideoWatchesList.class, CF_Leaderboard.class, CF_CoinsHistory.class, CF_MoreApps.class, CF_MilestoneItemDetails.class, null, io.melrafen.offerwall.ui.melraFenMainActivity.class, CF_WithdrawList.class);
        // Counts only sections that contain a list, so screens is indexed by list order, not by
        // child index.
        int listed = 0;
        for (int i = 0; i < home.inflateLayout.getChildCount(); i++) {
            RecyclerView list = firstList(home.inflateLayout.getChildAt(i));
            if (list != null) {
                firstItem(list).performClick();
                Class<?> expected = screens.get(listed++);
                // Some sections start their screen after a delay, so the test waits with a
                // non-consuming peek; a null entry expects that the tap started nothing.
                if (expected != null) {
                    Host.await(() -> shadowOf(home).peekNextStartedActivity() != null);
                }
                assertEquals("section " + i, expected, nextScreen(home));
            }
        }
        // Fails if the home data has more or fewer listed sections than the twelve expected.
        assertEquals(screens.size(), listed);

        // The header's content area and rank area open different screens, and the slider's first
        // slide opens the daily login.
        home.findViewById(R.id.layoutContentClick).performClick();
        assertEquals(CF_Leaderboard.class, nextScreen(home));
        home.findViewById(R.id.layoutYourRank).performClick();
        assertEquals(CF_Milestones.class, nextScreen(home));
        firstItem(home.sliderPager).performClick();
        assertEquals(CF_DailyLogin.class, nextScreen(home));
    }

    @Test
    public void theBottomBarAndTheHeaderOpenTheirScreens() throws Exception {
        MainActivity home = home().get();
        // The rewards tab is started for a result, so it is read with the for-result call and its
        // request code must be 1500.
        home.findViewById(R.id.layoutReward).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult rewards = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CF_Rewards.class, classOf(rewards.intent));
        assertEquals(1500, rewards.requestCode);

        // taps and screens are matched by index; the tasks tab and hot offers both open
        // CF_TaskList.
        int[] taps = {R.id.layoutTasks, R.id.layoutInvite, R.id.layoutMe, R.id.ltProfile, R.id.cardBalance, R.id.ivScanAndPay, R.id.layoutHotOffers};
        List<Class<?>> screens = Arrays.asList(CF_TaskList.class, CF_Refer.class, CF_Me.class, CF_ActAccDetail.class,
                CF_TaskBalanceActivity.class, CF_ScanAndPayActivity.class, CF_TaskList.class);
        for (int i = 0; i < taps.length; i++) {
            // performClick works on hidden views too, so visibility is checked separately to prove
            // the user can reach each control.
            assertEquals(View.VISIBLE, home.findViewById(taps[i]).getVisibility());
            home.findViewById(taps[i]).performClick();
            assertEquals(screens.get(i), nextScreen(home));
        }
        assertEquals(View.VISIBLE, home.privonorAnimation.getVisibility());
    }

    @Test
    public void theBalanceCardShowsTheTaskBalanceOfTheStandIn() throws Exception {
        MainActivity home = home().get();
        // The wallet reply stores TaskBalance; waiting for "40" makes sure the balance screen has
        // a value to read before it is built.
        await(() -> "40".equals(CF_SharedPrefs.getInstance().getString("TaskBalance")));
        home.balanceCard.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        CF_TaskBalanceActivity balance = Robolectric.buildActivity(CF_TaskBalanceActivity.class, intent).setup().get();
        assertEquals("40", ((TextView) balance.findViewById(R.id.tvPoints)).getText().toString());
        balance.findViewById(R.id.btnOk).performClick();
        assertTrue(balance.isFinishing());
    }

    @Test
    public void aQuickTaskThatReportsItsResultIsCreditedOnce() throws Exception {
        ActivityController<MainActivity> controller = home();
        MainActivity home = controller.get();
        // Two rounds of the same task: the first must be credited and the second refused.
        for (int round = 0; round < 2; round++) {
            firstItem(home.quickTasksView.findViewById(R.id.rvData)).performClick();
            assertEquals(CF_MoreApps.class, nextScreen(home));
            // Pausing and stopping first mirrors the user leaving for the task's screen, so the
            // result broadcast arrives while home is in the background.
            controller.pause().stop();
            // The task's screen reports its result, then the user comes back.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("QUICK_TASK_RESULT").setPackage(home.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();
            controller.restart().start().resume();
            // The reply dialog appears only after home resumes and the server answers.
            await(() -> latestMessage() != null && latestMessage().isShowing());
            AlertDialog reply = latestMessage();
            // Round 0 expects the 5-coin credit, round 1 the already-completed reply.
            assertEquals(round == 0 ? "You earned 5 coins." : "You have already completed this task.", shadowOf(reply).getMessage().toString());
            reply.dismiss();
            // The balance is 1255 after both rounds, so the refused second round changed nothing.
            await(() -> "1255".equals(CF_SharedPrefs.getInstance().getString("EarnedPoints")));
        }
    }

    @Test
    public void aHomeScreenMadeAgainLeavesNoResultReceiverOfTheOldOneBehind() throws Exception {
        ActivityController<MainActivity> controller = home();
        // recreate destroys the first activity and builds a new one, which loads its home data
        // again.
        controller.recreate();
        await(() -> controller.get().homeData != null);
        // Exactly one receiver means the destroyed activity unregistered its own.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("LIVE_MILESTONE_RESULT")).size());
    }

    @Test
    public void theDailyTargetTimerAndTheResultBroadcastsRefreshTheHomeData() throws Exception {
        // Stored home data with one daily-target section whose end time is one minute after its
        // start time.
        CF_SharedPrefs.getInstance().putString("HomeData", "{\"homeDataList\":[{\"type\":\"daily_target\",\"title\":\"Daily target\","
                + "\"iconBGColor\":\"#FF9800\",\"bgColor\":\"#FFFFFF\",\"dailyRewardTodayDate\":\"2025-01-01 10:00:00\","
                + "\"dailyRewardEndDate\":\"2025-01-01 10:01:00\",\"dailyTargetList\":[{\"title\":\"Play two games\"}]}]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, home.homeData.getHomeDataList().size());
        // 61 s of looper time lets that one-minute countdown run out, which triggers a reload from
        // the server with more sections.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        await(() -> home.homeData.getHomeDataList().size() > 1);

        // Emptying the list first makes any refill visible as the broadcast's refresh.
        home.homeData.getHomeDataList().clear();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("LIVE_MILESTONE_RESULT").setPackage(home.getPackageName()));
        await(() -> !home.homeData.getHomeDataList().isEmpty());
    }

    @Test
    public void aLaterStartBindsTheServersHomeDataAndNotTheStoredCopy() throws Exception {
        // The stored copy holds no home list, so a bound list can only have come from the server.
        CF_SharedPrefs.getInstance().putString("HomeData", "{\"appVersion\":\"1.0\"}");
        Activity splash = Robolectric.buildActivity(CF_SplashScreen.class).setup().get();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The activity is built from the intent the splash screen started, as on a real later
        // start.
        await(() -> home.homeData.getHomeDataList() != null);
        assertTrue(home.inflateLayout.getChildCount() > 0);
    }

    @Test
    public void aNewerVersionAsksForTheUpdateAndOnlyAnOptionalOneCanWait() throws Exception {
        // %s takes the isForceUpdate flag: "1" builds the forced dialog and "0" the optional one.
        String update = "{\"appVersion\":\"2.0\",\"appUrl\":\"market://details?id=high.reward.coin.fiesta.winprize\",\"updateMessage\":\"Update now\",\"isForceUpdate\":\"%s\"}";
        CF_SharedPrefs.getInstance().putString("HomeData", String.format(update, "1"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog forced = latestMessage();
        assertEquals("Update now", shadowOf(forced).getMessage().toString());
        // A forced update cannot be cancelled and hides its negative button.
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("market://details?id=high.reward.coin.fiesta.winprize"), shadowOf(home).getNextStartedActivity().getData());
        // Opening the store link leaves the forced dialog showing, so the user cannot get past it.
        assertTrue(forced.isShowing());

        CF_SharedPrefs.getInstance().putString("HomeData", String.format(update, "0"));
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog optional = latestMessage();
        assertTrue(shadowOf(optional).isCancelable());
        optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button of the optional dialog closes it.
        assertFalse(optional.isShowing());

        CF_SharedPrefs.getInstance().putString("HomeData", "{\"appVersion\":\"1.0\"}");
        // Clearing the record of shown dialogs makes the null check see only this start; version
        // 1.0 is expected to ask for nothing.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(latestMessage());
    }

    @Test
    public void theHomeDialogShowsOnceADayAndItsButtonOpensItsScreen() throws Exception {
        MainActivity home = home().get();
        Dialog dialog = shownDialogWith(R.id.btnSubmit);
        assertEquals("Invite friends", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        // The popup body and its button both open the referral screen; the button also dismisses
        // the dialog.
        dialog.findViewById(R.id.relPopup).performClick();
        assertEquals(CF_Refer.class, nextScreen(home));
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(CF_Refer.class, nextScreen(home));

        // A second start on the same day must not show the dialog again.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shownDialogWith(R.id.btnSubmit));
    }

    /** Binds the list's own adapter at FIRST and then at SECOND on one holder, as a recycled row is bound. */
    @SuppressWarnings("unchecked")
    private static View bindTwice(RecyclerView list, int first, int second) {
        // Uses the list's own adapter so the rows are bound by the production code.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The holder is created for the view type of FIRST; SECOND must share that type, or the
        // second bind would get the wrong layout.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(first));
        adapter.onBindViewHolder(holder, first);
        adapter.onBindViewHolder(holder, second);
        return holder.itemView;
    }

    @Test
    public void aRecycledHomeRowShowsOnlyItsOwnItemAndABlankColourBindsTheRest() throws Exception {
        // A grid with one cell with an icon and colour and one with both blank, a task row with
        // two tags, and a big task with blank label and background colours.
        CF_SharedPrefs.getInstance().putString("HomeData", "{\"homeDataList\":[{\"type\":\"grid\",\"columnCount\":\"2\",\"gridData\":["
                + "{\"title\":\"Spin\",\"icon\":\"/files/icon.png\",\"iconBGColor\":\"#FF9800\",\"isTodayTaskCompleted\":\"1\"},"
                + "{\"title\":\"Quiz\",\"icon\":\"\",\"iconBGColor\":\"\",\"isTodayTaskCompleted\":\"0\"}]},"
                + "{\"type\":\"taskList\",\"data\":[{\"title\":\"Install\",\"points\":\"50\",\"tagList\":\"New,Easy\"}]},"
                + "{\"type\":\"singleBigTask\",\"data\":[{\"title\":\"Watch\",\"label\":\"Today\",\"labelTextColor\":\"\",\"bgColor\":\"\"}]}]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Binding the second grid cell over the first must leave the lock view visible.
        View cell = bindTwice(firstList(home.inflateLayout.getChildAt(0)), 0, 1);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.layoutLock).getVisibility());
        // Rebinding the same row must show two tag views, not four, so old tags are cleared before
        // new ones are added.
        View task = bindTwice(firstList(home.inflateLayout.getChildAt(1)), 0, 0);
        assertEquals(2, ((ViewGroup) task.findViewById(R.id.layoutTags)).getChildCount());
        // The label must bind even though its text and background colours are blank.
        View big = bindTwice(firstList(home.inflateLayout.getChildAt(2)), 0, 0);
        assertEquals("Today", ((TextView) big.findViewById(R.id.txtLable)).getText().toString());
    }

    @Test
    public void theHomeBottomSheetOpensTheScreenOfATappedItem() throws Exception {
        MainActivity home = home().get();
        // The bottom sheet is told apart from other dialogs by its list view.
        Dialog sheet = shownDialogWith(R.id.rvHomeBottomList);
        assertEquals("Explore", ((TextView) sheet.findViewById(R.id.homeBottomTitle)).getText().toString());
        firstItem(sheet.findViewById(R.id.rvHomeBottomList)).performClick();
        assertEquals(CF_ScratchCardList.class, nextScreen(home));
        sheet.findViewById(R.id.homeBottomClose).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void backOnHomeAsksToTapAgainOrShowsTheExitDialog() throws Exception {
        MainActivity home = home().get();
        // The first back press only arms the exit and shows a toast.
        home.onBackPressed();
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(home.exitPending);
        // Two seconds of looper time clears exitPending, so a later back press is again a first
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(home.exitPending);

        // With an exit dialog in the home data, back shows that dialog instead of the toast.
        CF_SharedPrefs.getInstance().putString("HomeData", "{\"exitDialog\":{},\"isShowNativeAdsOnAppExit\":\"1\"}");
        MainActivity withDialog = Robolectric.buildActivity(MainActivity.class).setup().get();
        withDialog.onBackPressed();
        Dialog exit = shownDialogWith(R.id.btnYes);
        assertNotNull(exit);
        assertTrue(withDialog.exitPending);
        exit.findViewById(R.id.btnNo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        // Choosing No closes the dialog and disarms the exit.
        assertFalse(withDialog.exitPending);
    }

    @Test
    public void anInstalledTrackedPackageIsReportedToTheTrackingUrl() throws Exception {
        // What an offer screen leaves when it sends the user to install an app.
        CF_SharedPrefs.getInstance().putString("offerTitle", "Partner app");
        // startServer cleared the install receiver, so home() must register it before the install
        // broadcast is sent.
        CF_SharedPrefs.getInstance().putString("packageName", "com.partner.app");
        home();
        // The broadcast carries the package in a package: URI plus a uid, as the system sends on
        // an install.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.partner.app"))
                .putExtra(Intent.EXTRA_UID, 10123));
        await(() -> !server.installReports().isEmpty());
        Map<String, String> report = server.installReports().get(0);
        assertEquals("com.partner.app", report.get("packageName"));
        // offerId and pid are expected as the server returns them for this offer, alongside the
        // app's own package name.
        assertEquals("301", report.get("offerId"));
        assertEquals("7", report.get("pid"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), report.get("appPackage"));
    }

    @Test
    public void theSliderAndTheIconsShowThePicturesThatTheStandInServes() throws Exception {
        MainActivity home = home().get();
        ImageView slide = firstItem(home.sliderPager).findViewById(R.id.imgBanner);
        // Images load off the main thread, so the test waits for the drawable and for the
        // animation's composition.
        await(() -> slide.getDrawable() != null);
        await(() -> home.privonorAnimation.getComposition() != null);
    }

    @Test
    public void theWelcomeBonusShowsOnceAndItsOkButtonClosesIt() {
        CF_SharedPrefs.getInstance().putString("HomeData", "{\"isShowWelcomeBonusPopup\":\"1\",\"welcomeBonus\":\"50\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The popup is shown after a delay, so one second of looper time is run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog welcome = welcomeDialog();
        assertTrue(welcome.isShowing());
        assertEquals("Coins", ((android.widget.TextView) welcome.findViewById(R.id.lblPoints)).getText().toString());
        // The flag is stored when the popup shows, which is what stops a second showing.
        assertTrue(CF_SharedPrefs.getInstance().getBoolean("isWelcomePopupShown"));

        welcome.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(welcome.isShowing());

        // After clearing the shown-dialog record, a new start must not show the welcome popup.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, welcomeDialog());
    }

    /**
     * Matches on two views of the welcome layout and does not check isShowing, so a dismissed
     * popup would still be found.
     */
    private static Dialog welcomeDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.btnOk) != null && dialog.findViewById(R.id.lblPoints) != null) {
                return dialog;
            }
        }
        return null;
    }
}
