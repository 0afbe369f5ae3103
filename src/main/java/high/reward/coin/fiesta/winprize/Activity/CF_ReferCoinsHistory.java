/*
 * Shows referral history in two tabs, "Refer Income" and "Referred Users", under a header with the
 * user's points. onCreate registers a fragment-attach listener before super.onCreate, so both new
 * and restored tab fragments are recorded in the binding field. It then loads the cached home
 * response, fills the header and builds the tab pager. onHistoryLoaded refreshes the header again
 * after a page's data arrives.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.valmenex.MiscHelpers;

import high.reward.coin.fiesta.winprize.Adapter.CF_ReferHistory_Adapter;
import high.reward.coin.fiesta.winprize.Fragments.CF_ReferPointHistory_Frag;
import high.reward.coin.fiesta.winprize.Fragments.CF_ReferUserHistory_Frag;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.ArrayList;

public class CF_ReferCoinsHistory extends AppCompatActivity {

    public TextView pointsText;
    public CF_MainResponse homeData;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ArrayList<String> tabTitles;
    public CF_ReferHistory_Adapter pagerAdapter;
    /**
     * Filled by the attach listener in onCreate; a field stays null until its fragment is
     * attached.
     */
    public final Binding binding = new Binding();

    /**
     * The two history pages as the pager attached them (restored ones too); CF_GetCoinsHistory_Async
     * hands category "13" to the first and "16" to the second.
     */
    public static class Binding {
        public CF_ReferPointHistory_Frag firstTabView;
        public CF_ReferUserHistory_Frag secondTabView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because fragments restored from saved state are
        // reattached during that call and would otherwise be missed.
        getSupportFragmentManager().addFragmentOnAttachListener((FragmentManager fragmentManager, Fragment fragment) -> {
            if (fragment instanceof CF_ReferPointHistory_Frag) {
                binding.firstTabView = (CF_ReferPointHistory_Frag) fragment;
            } else if (fragment instanceof CF_ReferUserHistory_Frag) {
                binding.secondTabView = (CF_ReferUserHistory_Frag) fragment;
            }
        });
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CF_Common.applyWindowStyle(this);
        setContentView(R.layout.activity_refer_coin_history);

        homeData = (CF_MainResponse) MiscHelpers.loadJsonPref("HomeData", new Gson(), CF_MainResponse.class);

        pointsText = findViewById(R.id.tvPoints);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setSelected(true);

        // Runs before the pager exists, using only the cached home response and preferences.
        updatePointsText();

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        configureViewPager();
    }

    private void configureViewPager() {
        tabTitles = new ArrayList<>();
        tabTitles.add("Refer Income");
        tabTitles.add("Referred Users");

        pagerAdapter = new CF_ReferHistory_Adapter(getSupportFragmentManager(), tabTitles);
        viewPager.setAdapter(pagerAdapter);

        // With two pages, a limit of one keeps both tab fragments alive while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(1);
        pagerAdapter.notifyDataSetChanged();
        // Builds the tabs from the adapter's page titles, so the adapter must be set on the pager
        // first.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * A history page arrived; its reply also stored the earned points, so the header is refreshed.
     */
    public final void onHistoryLoaded() {
        updatePointsText();
    }

    public final void updatePointsText() {
        // All four checks must pass, namely the login flag, a non-null task balance, its non-null
        // dialog setting and dialog "1" being enabled, for the header to get the " + " info text;
        // otherwise it shows the plain balance.
        if (MiscHelpers.hasPrefFlag("isLogin") &&
                homeData.getTaskBalance() != null && homeData.getTaskBalance().getIsTaskBalanceDialog() != null &&
                MiscHelpers.isDialogEnabled(homeData, "1")) {
            MiscHelpers.setTextWithInfo(new StringBuilder(), " + ", pointsText);
        } else {
            MiscHelpers.setBalanceText(pointsText);
        }
    }
}
