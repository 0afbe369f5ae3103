/*
 * Robolectric tests of the invite, referral history, coin history, milestone and leaderboard
 * screens. Each screen is built directly or reached from the home screen and loads from the test
 * backend for user 1. The tests run the main looper through await until a model field or list is
 * filled, then read views or the models' item lists. Some tests feed pages straight into the
 * history views with setData to check that a page that arrives twice is listed once. The milestone
 * tests follow a claim through the broadcast it sends and the home data it reloads.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Async.CF_SaveMilestoneItem;
import high.reward.coin.fiesta.winprize.Models.CF_CoinHistory_Model;
import high.reward.coin.fiesta.winprize.Models.CF_Item_WalletList;
import high.reward.coin.fiesta.winprize.Host;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import com.google.gson.Gson;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The invite tab, the history screens, the milestones and the leaderboard, against the backend stand-in (user 1). */
@RunWith(RobolectricTestRunner.class)
public class CF_InviteHistoryMilestonesTest extends GameTestBase {

    @Before
    public void noHomeDataYet() {
        // Seeds the cached home data with an empty JSON object before each test.
        CF_SharedPrefs.getInstance().putString("HomeData", "{}");
    }

    /** Runs the main looper, where the replies arrive, until the condition holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        Host.await(done);
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Maps rows to their first names so that whole lists, duplicates included, can be compared in
     * order.
     */
    private static List<String> names(List<CF_Item_WalletList> rows) {
        return rows.stream().map(CF_Item_WalletList::getFirstName).collect(Collectors.toList());
    }

    @Test
    public void theInviteTabShowsTheUsersCodeAndCopiesAndSharesIt() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.layoutInvite).performClick();
        // The tap on the invite item only records an intent, so the refer screen is built from
        // that intent and gets the same extras.
        CF_Refer activity = Robolectric.buildActivity(CF_Refer.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> activity.referModel != null);
        // The code, the income and the invite count all come from the refer reply.
        assertEquals("ASHA2025", text(activity, R.id.tvInviteCode));
        assertEquals("100 Coins", text(activity, R.id.tvInviteIncome));
        assertEquals("1", text(activity, R.id.tvInviteNo));

        activity.findViewById(R.id.btnCopy).performClick();
        // Copy places the invite code as the first item of the primary clip.
        assertEquals("ASHA2025", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.layoutShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps a send intent in a chooser, and the shared text contains the code.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("ASHA2025"));
    }

    @Test
    public void theReferHistoryTabsShowTheReferIncomeAndTheReferredUsers() throws Exception {
        CF_ReferCoinsHistory activity = Robolectric.buildActivity(CF_ReferCoinsHistory.class).setup().get();
        // The two tabs fill separately, so the wait needs each tab to exist and hold items.
        await(() -> activity.binding.firstTabView != null && !activity.binding.firstTabView.items.isEmpty()
                && activity.binding.secondTabView != null && !activity.binding.secondTabView.items.isEmpty());
        assertEquals(List.of("Ravi joined with your code"), names(activity.binding.firstTabView.items));
        assertEquals(List.of("Ravi"), names(activity.binding.secondTabView.items));
        assertEquals("1250", text(activity, R.id.tvPoints));
    }

    @Test
    public void aReferHistoryTabWhoseViewIsMadeAgainListsItsPageOnce() throws Exception {
        CF_ReferCoinsHistory activity = Robolectric.buildActivity(CF_ReferCoinsHistory.class).setup().get();
        await(() -> activity.binding.firstTabView != null && !activity.binding.firstTabView.items.isEmpty()
                && activity.binding.secondTabView != null && !activity.binding.secondTabView.items.isEmpty());
        // As the pager does with a page out of reach: the view goes and comes back, and asks for its page again
        for (Fragment tab : List.of(activity.binding.firstTabView, activity.binding.secondTabView)) {
            // Detaching and then attaching the tab rebuilds its view, which asks for its first
            // page again, and commitNow keeps these steps in order.
            activity.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
            // Waits for the loading dialog of the repeated request to close before the next tab or
            // the asserts.
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // Each tab still holds its one row, so the first page it got again was not added a second
        // time.
        assertEquals(List.of("Ravi joined with your code"), names(activity.binding.firstTabView.items));
        assertEquals(List.of("Ravi"), names(activity.binding.secondTabView.items));
    }

    @Test
    public void aHistoryPageAskedForByTwoScrollsToTheBottomIsListedOnce() throws Exception {
        CF_ReferCoinsHistory refer = Robolectric.buildActivity(CF_ReferCoinsHistory.class).setup().get();
        await(() -> refer.binding.firstTabView != null && !refer.binding.firstTabView.items.isEmpty()
                && refer.binding.secondTabView != null && !refer.binding.secondTabView.items.isEmpty());
        // CF_Milestones is built but held as CF_MilestoneItemList, whose binding exposes the
        // history view.
        CF_MilestoneItemList milestones = Robolectric.buildActivity(CF_Milestones.class).setup().get();
        await(() -> milestones.binding.historyView != null && milestones.binding.historyView.rootView != null);
        // %1$s puts the page number into both names and currentPage, while totalPage stays 2; page
        // 2, for example, gives a wallet row named Entry 2 and a user row named User 2.
        String page = "{\"walletList\":[{\"firstName\":\"Entry %1$s\"}],\"data\":[{\"firstName\":\"User %1$s\"}],\"currentPage\":\"%1$s\",\"totalPage\":2}";
        // The milestone history gets page 1 by hand, while the refer tabs already hold page 1 from
        // the server.
        milestones.binding.historyView.setData(new Gson().fromJson(String.format(page, 1), CF_CoinHistory_Model.class));
        // Both replies for page 2 arrive
        for (int i = 0; i < 2; i++) {
            CF_CoinHistory_Model second = new Gson().fromJson(String.format(page, 2), CF_CoinHistory_Model.class);
            refer.binding.firstTabView.setData(second);
            refer.binding.secondTabView.setData(second);
            milestones.binding.historyView.setData(second);
        }
        // Each list gains page 2 only once: each refer tab goes from one row to two, the first tab
        // taking walletList and the second data, and the history reads Entry 1 then Entry 2.
        assertEquals(List.of("Ravi joined with your code", "Entry 2"), names(refer.binding.firstTabView.items));
        assertEquals(List.of("Ravi", "User 2"), names(refer.binding.secondTabView.items));
        assertEquals(List.of("Entry 1", "Entry 2"), names(milestones.binding.historyView.historyItems));
    }

    @Test
    public void theCoinHistoryLoadsItsSecondPageAtTheEndOfTheList() throws Exception {
        CF_CoinsHistory activity = Robolectric.buildActivity(CF_CoinsHistory.class).setup().get();
        // The first page gives 10 entries and reports 2 pages in all.
        await(() -> activity.items.size() == 10);
        assertEquals("Ravi joined with your code", activity.items.get(0).getFirstName());
        assertEquals(2, activity.totalPages);

        // Lets layout finish so the measured heights used for the scroll are set.
        shadowOf(Looper.getMainLooper()).idle();
        NestedScrollView scrollView = activity.findViewById(R.id.nestedScrollView);
        // Scrolls to the bottom by child height minus viewport height; content 1600 tall in an 800
        // viewport, for example, scrolls to 800.
        scrollView.scrollTo(0, scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight());
        // Reaching the end loads page 2, whose 2 entries bring the list to 12, and currentPage
        // becomes 2.
        await(() -> activity.items.size() == 12);
        assertEquals("Giveaway code", activity.items.get(11).getFirstName());
        assertEquals(2, activity.currentPage);
    }

    @Test
    public void aReachedMilestoneIsClaimedOnceAndTheHomeScreenRefreshes() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> home.homeData != null);
        // The home data shown before the claim is kept so that a later reload can be spotted by
        // identity.
        Object shownHomeData = home.homeData;
        CF_MilestoneItemList activity = Robolectric.buildActivity(CF_Milestones.class).setup().get();
        await(() -> activity.binding.adapter.getItemCount() == 3);
        // The milestone list is the view of the screen's first fragment.
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        TextView claim = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnClaim);
        // The milestone at position 1 stands at 3/3, so its claim button is enabled, while
        // position 0 is not claimable.
        assertEquals("3/3", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvRequiredVsCompleted)).getText().toString());
        assertTrue(claim.isEnabled());
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnClaim).isEnabled());

        // Nothing has reloaded the home data before the claim.
        assertSame(shownHomeData, home.homeData);
        claim.performClick();
        // The claimed milestone leaves the list, so three rows become two.
        await(() -> activity.binding.adapter.getItemCount() == 2);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Exactly one LIVE_MILESTONE_RESULT broadcast carries id 72; after it, home reloads its
        // data and the claimed item appears in the history.
        assertEquals(1, broadcasts.size());
        assertEquals("LIVE_MILESTONE_RESULT", broadcasts.get(0).getAction());
        assertEquals("72", broadcasts.get(0).getStringExtra("id"));
        await(() -> home.homeData != shownHomeData);
        await(() -> names(activity.binding.historyView.historyItems).equals(List.of("Watch 3 videos")));

        // The same claim for user 1 and milestone 72 is sent again directly; the server refuses it
        // and no second broadcast is sent.
        new CF_SaveMilestoneItem(activity, "1", "72");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "You have already claimed this milestone.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void aMilestoneShowsItsProgressAndCannotBeClaimedBeforeItsTarget() throws Exception {
        CF_MilestoneItemDetails activity = Robolectric.buildActivity(CF_MilestoneItemDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), CF_MilestoneItemDetails.class).putExtra("id", "71")).setup().get();
        await(() -> activity.milestoneModel != null);
        assertEquals("Refer 5 friends", text(activity, R.id.txtTitle));
        // At 1/5 the target is not met, so the claim button is disabled.
        assertEquals("1/5", text(activity, R.id.tvRequiredVsCompleted));
        assertFalse(activity.findViewById(R.id.btnClaim).isEnabled());

        // A claim sent anyway is refused with a popup, and nothing is broadcast.
        new CF_SaveMilestoneItem(activity, "1", "71");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Reach the target to claim this milestone.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void theLeaderboardRanksTheUsersByTheirCoins() throws Exception {
        CF_Leaderboard activity = Robolectric.buildActivity(CF_Leaderboard.class).setup().get();
        // The rank line and the rows both come from the leaderboard reply, with the user with more
        // coins at position 0.
        await(() -> activity.leaderboardModel != null);
        assertEquals("Your rank: 1", text(activity, R.id.tvYourRank));
        RecyclerView list = activity.findViewById(R.id.rvList);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Asha", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Ravi", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvName)).getText().toString());
        // A user with no coins is still listed, as 0 Coins.
        assertEquals("0 Coins", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPoints)).getText().toString());
    }
}
