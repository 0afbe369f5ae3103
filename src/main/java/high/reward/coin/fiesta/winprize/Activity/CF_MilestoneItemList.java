/*
 * Two-tab milestone screen. The active list is one Milestones adapter reached through the shared
 * Holder; the claim button in each row starts CF_SaveMilestoneItem, whose reply reaches
 * changeMilestoneValues to reset the list and reload the finished tab. The finished tab's fragment
 * is captured into the Holder by a fragment-attach listener, which is how the adapter reaches it.
 * showMilestone is static so the details screen binds a milestone the same way a row does.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valmenex.MiscHelpers;

import high.reward.coin.fiesta.winprize.Async.CF_GetMilestoneItemList;
import high.reward.coin.fiesta.winprize.Async.CF_SaveMilestoneItem;
import high.reward.coin.fiesta.winprize.Fragments.CF_ActiveMilestoneItemList_Frag;
import high.reward.coin.fiesta.winprize.Fragments.CF_FinishedMilestones_Frag;
import high.reward.coin.fiesta.winprize.Models.CF_Item_Milestones_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.ArrayList;
import java.util.List;

/**
 * The milestones: the active ones with their progress and claim buttons (first tab), and the
 * claimed ones as category "27" history (second tab).
 */
public class CF_MilestoneItemList extends AppCompatActivity {

    public CF_Item_Milestones_Model milestonesModel;
    public String helpVideoUrl;
    /**
     * The help icon. Its click reads helpVideoUrl when tapped, so whatever value is set by then is
     * the one opened.
     */
    public View helpVideoView;
    // CF_GetMilestoneItemList reaches the milestone list through listHolder, CF_SaveMilestoneItem
    // through binding: one holder serves both.
    public final Holder binding = new Holder();
    public final Holder listHolder = binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This is registered before super.onCreate because fragments restored after a
        // configuration change are attached during super.onCreate. A later listener would miss a
        // restored finished tab and leave historyView null.
        getSupportFragmentManager().addFragmentOnAttachListener((FragmentManager fragmentManager, Fragment fragment) -> {
            if (fragment instanceof CF_FinishedMilestones_Frag) {
                binding.historyView = (CF_FinishedMilestones_Frag) fragment;
            }
        });
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milestone_item_list);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        helpVideoView = findViewById(R.id.ivHelp);
        helpVideoView.setOnClickListener(v -> CF_Common.openUrl(this, helpVideoUrl));
        // Shows the stored balance at once, before any reply arrives.
        refresh();

        ViewPager viewPager = findViewById(R.id.viewpager);
        // Only the visible page is resumed. getItem is called only when the manager holds no
        // fragment for a position, so each tab's fragment is created once.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the active list; every other position is the finished tab.
                return position == 0 ? new CF_ActiveMilestoneItemList_Frag() : new CF_FinishedMilestones_Frag();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Active" : "Finished";
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        // The list request starts after the pager exists, so the first tab can show the reply.
        new CF_GetMilestoneItemList(this);
    }

    /** The balance in the header, as the last reply stored it. */
    public void refresh() {
        MiscHelpers.setBalanceText(findViewById(R.id.tvPoints));
    }

    /**
     * The header balance is refreshed again once the finished tab's history has loaded.
     */
    public void onHistoryLoaded() {
        refresh();
    }

    /**
     * Shows a milestone in a row or on the details screen: its progress towards the target, and a
     * claim button that is enabled once the target is reached, until it is claimed.
     */
    public static void showMilestone(FragmentActivity activity, View view, CF_Item_Milestones_Model.Milestone item) {
        ((TextView) view.findViewById(R.id.txtTitle)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.txtDescription)).setText(item.getDescription());
        // The bar's maximum is the target and its progress the completed count. With target 10 and
        // 4 completed, the bar is 40% full, the text reads "4/10" and claim stays disabled.
        ProgressBar progress = view.findViewById(R.id.progressBar);
        progress.setMax(item.getTarget());
        progress.setProgress(item.getCompleted());
        ((TextView) view.findViewById(R.id.tvRequiredVsCompleted)).setText(item.getCompleted() + "/" + item.getTarget());
        ((TextView) view.findViewById(R.id.txtPoints)).setText("+" + item.getPoints() + " Coins");
        TextView claim = view.findViewById(R.id.btnClaim);
        // Only the exact string "1" counts as claimed; a null value reads as not claimed.
        boolean claimed = "1".equals(item.getIsClaimed());
        claim.setText(claimed ? "Claimed" : "Claim");
        // The button is enabled only while unclaimed and completed has reached the target. At
        // 10/10 unclaimed it is enabled; once claimed it shows "Claimed" and is disabled.
        claim.setEnabled(!claimed && item.getCompleted() >= item.getTarget());
        // The click starts a save request with the milestone's id. The enabled state set above
        // decides whether it can fire at all.
        claim.setOnClickListener(v -> new CF_SaveMilestoneItem(activity, "1", item.getId()));
    }

    /**
     * Inner class, so its adapter belongs to this activity instance.
     */
    public class Holder {
        public final Milestones adapter = new Milestones();
        // The finished-milestones tab, which shows the category "27" history.
        public CF_FinishedMilestones_Frag historyView;
    }

    /** The active milestones, shown by the first tab. */
    public class Milestones extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Owned by the adapter and replaced in full by setData.
         */
        public final List<CF_Item_Milestones_Model.Milestone> items = new ArrayList<>();

        @SuppressLint("NotifyDataSetChanged")
        public void setData(CF_Item_Milestones_Model model) {
            // Clears and refills the list, leaving it empty when the reply has no data. A full
            // data-set change is announced because rows can vanish anywhere.
            items.clear();
            if (model.getData() != null)
                items.addAll(model.getData());
            notifyDataSetChanged();
        }

        /** A claim went through: the list drops the claimed milestone and the finished tab reloads. */
        public void changeMilestoneValues(CF_Item_Milestones_Model model) {
            setData(model);
            // The finished tab reloads only if its fragment was attached and its view exists. A
            // tab that has never been shown is skipped.
            if (binding.historyView != null && binding.historyView.rootView != null)
                binding.historyView.clearDataAndRefreshData();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_milestones, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Binding goes through showMilestone, so a row and the details screen look alike.
            CF_Item_Milestones_Model.Milestone item = items.get(position);
            showMilestone(CF_MilestoneItemList.this, holder.itemView, item);
            // A row tap passes the milestone's title and id to CF_Common.navigateByAction. The
            // claim button keeps its own listener from showMilestone.
            holder.itemView.setOnClickListener(v -> CF_Common.navigateByAction(CF_MilestoneItemList.this, "17", item.getTitle(), "", item.getId(), item.getId(), ""));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
