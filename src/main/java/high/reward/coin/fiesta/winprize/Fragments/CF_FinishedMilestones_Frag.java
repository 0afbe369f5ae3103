/*
 * Shows a paged coin history list for history type "27", surrounded by ads, a server note and a
 * daily mini promotion. onViewCreated connects the RecyclerView to the shared historyItems list,
 * installs a pager that fires at the bottom of the scroll, and starts the first request when the
 * user is logged in. setData merges each returned page into the list and updates the paging state;
 * on the first non-empty page it also shows the one-time extras. updateEmptyState then switches
 * between the list and the empty image, and when nothing is listed it loads an AppLovin native ad
 * into the placeholder. currentPage and totalPages are shared by the scroll listener, setData and
 * clearDataAndRefreshData, and the native ad objects are released in onDestroyView and onDestroy.
 */
package high.reward.coin.fiesta.winprize.Fragments;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.valmenex.MiscHelpers;

import high.reward.coin.fiesta.winprize.Adapter.CF_CoinsHistory_Adapter;
import high.reward.coin.fiesta.winprize.Async.CF_GetCoinsHistory_Async;
import high.reward.coin.fiesta.winprize.Models.CF_CoinHistory_Model;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.util.ArrayList;

public class CF_FinishedMilestones_Frag extends Fragment {
    public RecyclerView historyList;
    public ImageView noDataImage;

    /**
     * Backs the adapter directly, so setData follows each append with an adapter notify call; it
     * is cleared only in clearDataAndRefreshData.
     */
    public final ArrayList historyItems = new ArrayList();

    /**
     * Zero until the first page arrives, which keeps the scroll pager from requesting anything
     * before then; afterwards it holds the total from the latest accepted page.
     */
    public long totalPages;
    public CF_MainResponse mainResponse;
    /**
     * Highest page merged so far, starting at 1; setData uses it to drop repeated pages, and the
     * scroll listener asks for the page after it.
     */
    public int currentPage = 1;
    /**
     * Becomes true after the first non-empty page is merged, whether or not an interstitial
     * actually appeared. From then on it blocks the interstitial, note, top banner and mini ad for
     * this fragment instance.
     */
    public boolean interstitialShown = false;
    public LinearLayout adsLayout;
    public FrameLayout adPlaceholder;
    public TextView loadingAdsLabel;
    /**
     * The loader and the ad it last delivered are both kept, so the ad can be destroyed when a
     * newer one replaces it or when the view goes away.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    /**
     * Inflated once and reused, so a recreated view hands onViewCreated the same child views
     * again.
     */
    public View rootView;

    /**
     * Must run after onViewCreated, since it uses historyList, noDataImage and rootView. When the
     * list is empty it shows the ad area at once. If AppLovin native ads are on, it replaces any
     * earlier loader with a new one on a randomly picked unit from mainResponse; otherwise it
     * hides the ad area.
     */
    public final void updateEmptyState() {
        if (historyItems.isEmpty()) {
            adsLayout = rootView.findViewById(R.id.layoutAds);
            adsLayout.setVisibility(View.VISIBLE);
            adPlaceholder = rootView.findViewById(R.id.fl_adplaceholder);
            loadingAdsLabel = rootView.findViewById(R.id.lblLoadingAds);

            if (CF_Common.isAppLovinNativeEnabled()) {
                try{
                    // Destroying the previous loader first keeps repeated empty-state calls from
                    // leaving several loaders alive.
                    if (nativeAdLoader != null) nativeAdLoader.destroy();
                    nativeAdLoader = new MaxNativeAdLoader(CF_Common.getRandomItem(mainResponse.getLovinNativeID()),getActivity());
                    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                        @Override
                        public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                            adPlaceholder = rootView.findViewById(R.id.fl_adplaceholder);
                            // Releases the ad shown before, so only the newest native ad stays
                            // alive.
                            if (nativeAd != null) {
                                nativeAdLoader.destroy(nativeAd);
                            }
                            // Save ad for cleanup.
                            nativeAd = ad;
                            // Add ad view to view.
                            adPlaceholder.removeAllViews();
                            // Set the layout params for child views
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)  adPlaceholder.getLayoutParams();
                            // The cast requires the placeholder's parent to be a LinearLayout; the
                            // height is fixed to dim_300 and the width fills the parent before the
                            // ad view is added.
                            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim_300);
                            layoutParams.width = android.widget.LinearLayout.LayoutParams.MATCH_PARENT;
                            adPlaceholder.setLayoutParams(layoutParams);
                            // Set the padding for child views
                            adPlaceholder.setPadding((int) getResources().getDimension(R.dimen.dim_10), (int) getResources().getDimension(R.dimen.dim_10), (int) getResources().getDimension(R.dimen.dim_10), (int) getResources().getDimension(R.dimen.dim_10));
                            adPlaceholder.addView(nativeAdView);
                            adsLayout.setVisibility(View.VISIBLE);
                            loadingAdsLabel.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                            // A failed load hides the whole ad area, including the loading label
                            // inside it.
                            adsLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNativeAdClicked(final MaxAd ad) {
                            // Optional click callback
                        }
                    });
                    nativeAdLoader.loadAd();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                adsLayout.setVisibility(View.GONE);
            }
        }

        // The list and the empty image are always opposite: an empty list shows the image and a
        // non-empty one shows the list.
        historyList.setVisibility(historyItems.isEmpty() ? View.GONE : View.VISIBLE);
        noDataImage.setVisibility(historyItems.isEmpty() ? View.VISIBLE : View.GONE);
        if (historyItems.isEmpty()) {
            noDataImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets paging to page 1 and requests it again; because the list is now empty, the duplicate
     * check in setData lets that page through.
     */
    public void clearDataAndRefreshData() {
        historyItems.clear();
        totalPages = 0;
        currentPage = 1;
        new CF_GetCoinsHistory_Async(getActivity(), "27", String.valueOf(currentPage));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Use cached root view
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coins_history, container, false);
        }
        return rootView;
    }
    /**
     * Destroys only the ad on screen and drops the placeholder reference; the loader itself lives
     * until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try{
            if (nativeAd != null && nativeAdLoader != null) {
                nativeAdLoader.destroy(nativeAd);
                nativeAd = null;
                adPlaceholder = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAdLoader != null) nativeAdLoader.destroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the cached home response whose native ad unit IDs updateEmptyState picks from.
        mainResponse = (CF_MainResponse) MiscHelpers.loadJsonPref("HomeData", new Gson(), CF_MainResponse.class);
        historyList = view.findViewById(R.id.rvHistoryList);
        // The adapter holds the same historyItems list, so setData only has to append and notify.
        historyList.setAdapter(new CF_CoinsHistory_Adapter(historyItems, getActivity(), "27"));
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataImage = view.findViewById(R.id.ivNoData);

        NestedScrollView nestedScrollView = view.findViewById(R.id.nestedScrollView);

        // Add a scroll change listener to the NestedScrollView
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only at the exact bottom: with content 2400 px tall in a 1600 px viewport,
                // it fires at scrollY 800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {

                    // Repeated bottom hits before a response arrives ask for the same next page
                    // again, and setData drops the copies once currentPage has moved on.
                    if (currentPage < totalPages) {
                        int nextPage = currentPage + 1;
                        new CF_GetCoinsHistory_Async(getActivity(), "27", String.valueOf(nextPage));
                    }

                }
            }
        });

        // Logged-out users get no request and go straight to the empty state.
        if (CF_SharedPrefs.getInstance().getBoolean("isLogin")) {
            new CF_GetCoinsHistory_Async(getActivity(), "27", String.valueOf(currentPage));

        }else{
            updateEmptyState();
        }

    }


    /**
     * Merges one page of history. A page is accepted only when the list is empty or its page
     * number is above currentPage: with currentPage 2, page 2 is dropped and page 3 is appended. A
     * dropped page returns before updateEmptyState, leaving the screen unchanged. A null model or
     * an empty wallet list skips merging but still refreshes the empty state and the bottom
     * banner.
     */
    public void setData(CF_CoinHistory_Model coinHistoryModel) {
        // A page already listed, asked for again by a second scroll to the bottom or by a view made
        // again, is not appended twice.
        if (coinHistoryModel != null && !historyItems.isEmpty() && Integer.parseInt(coinHistoryModel.getCurrentPage()) <= currentPage) return;

        if (coinHistoryModel != null) {
            if (coinHistoryModel.getWalletList() != null && coinHistoryModel.getWalletList().size() > 0) {

                int oldSize = historyItems.size();
                // Value "1" shows the standard interstitial and "2" the alternate one; any other
                // value shows neither.
                if(!interstitialShown && coinHistoryModel.getIsShowInterstitial() != null && coinHistoryModel.getIsShowInterstitial().equals("1")){
                    CF_AdsUtils.showInterstitialAd(getActivity(),null);
                }
                else if(!interstitialShown && coinHistoryModel.getIsShowInterstitial() != null && coinHistoryModel.getIsShowInterstitial().equals("2")){
                    CF_AdsUtils.showAlternateInterstitialAd(getActivity(),null);
                }

                historyItems.addAll(coinHistoryModel.getWalletList());

                // The first page triggers a full refresh; later pages announce only the inserted
                // range. For example, 20 items followed by 20 more inserts at position 20 with
                // count 20.
                if(oldSize == 0){
                    historyList.getAdapter().notifyDataSetChanged();
                }else{
                    historyList.getAdapter().notifyItemRangeInserted(oldSize, coinHistoryModel.getWalletList().size());
                }
                // Paging state follows the server's numbers, which the scroll listener and the
                // duplicate check read next.
                totalPages = coinHistoryModel.getTotalPage();
                currentPage = Integer.parseInt(coinHistoryModel.getCurrentPage());

                // One-time block that runs only for the first non-empty page this fragment
                // instance merges.
                if(!interstitialShown) {

                    try {
                        if(!CF_Common.isBlank(coinHistoryModel.getHomeNote())){

                            WebView webview = rootView.findViewById(R.id.webNote);
                            // The note is server-supplied HTML, rendered with JavaScript enabled
                            // and no base URL.
                            webview.getSettings().setJavaScriptEnabled(true);
                            webview.setVisibility(View.VISIBLE);
                            webview.loadDataWithBaseURL(null, coinHistoryModel.getHomeNote(), "text/html", "UTF-8", null);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        // Each extra has its own try block, so a failure in the note does not stop
                        // the top banner or the mini ad.
                        if (coinHistoryModel.getTopAds() != null && !CF_Common.isBlank(coinHistoryModel.getTopAds().getImage())) {

                            LinearLayout layoutTopAds = rootView.findViewById(R.id.layoutTopAds);
                            CF_Common.showTopBannerAd(getActivity(), layoutTopAds, coinHistoryModel.getTopAds());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (coinHistoryModel.getMiniAds() != null && !CF_Common.isBlank(coinHistoryModel.getMiniAds().getImage())) {

                        // The mini ad appears at most once per day for each ad id. The date stored
                        // under a key ending in that id is compared with today's date, and an
                        // empty stored value counts as not shown.
                        if (CF_SharedPrefs.getInstance().getString("pointHistoryMiniAdShownDate" + coinHistoryModel.getMiniAds().getId()).length() == 0 || !CF_SharedPrefs.getInstance().getString("pointHistoryMiniAdShownDate" + coinHistoryModel.getMiniAds().getId()).equals(CF_Common.getTodayDate())) {

                            try {

                                RelativeLayout layoutMiniAd = rootView.findViewById(R.id.layoutMiniAd);
                                ProgressBar progressBar = rootView.findViewById(R.id.progressBar);

                                if (coinHistoryModel.getMiniAds() != null) {

                                    // A URL ending in .json is played as a looping Lottie
                                    // animation; anything else is loaded as a picture through
                                    // Glide.
                                    if (coinHistoryModel.getMiniAds().getImage().endsWith(".json")) {

                                        LottieAnimationView lottieView = rootView.findViewById(R.id.ivLottieViewMiniAd);
                                        lottieView.setVisibility(View.VISIBLE);
                                        CF_Common.loadLottieFromUrl(lottieView, coinHistoryModel.getMiniAds().getImage());
                                        lottieView.setRepeatCount(ValueAnimator.INFINITE);
                                        lottieView.setOnClickListener(view -> CF_Common.navigateByAction(getActivity(), coinHistoryModel.getMiniAds().getScreenNo(), coinHistoryModel.getMiniAds().getTitle(), coinHistoryModel.getMiniAds().getUrl(), coinHistoryModel.getMiniAds().getId(), coinHistoryModel.getMiniAds().getTaskId(), coinHistoryModel.getMiniAds().getImage()));
                                        progressBar.setVisibility(View.GONE);

                                    } else {

                                        ImageView iv = rootView.findViewById(R.id.ivMiniAd);
                                        iv.setOnClickListener(view -> CF_Common.navigateByAction(getActivity(), coinHistoryModel.getMiniAds().getScreenNo(), coinHistoryModel.getMiniAds().getTitle(), coinHistoryModel.getMiniAds().getUrl(), coinHistoryModel.getMiniAds().getId(), coinHistoryModel.getMiniAds().getTaskId(), coinHistoryModel.getMiniAds().getImage()));
                                        // The picture is sized to the _140sdp by _200sdp
                                        // dimensions, centre-cropped and rounded. The progress bar
                                        // is hidden and the image shown only once Glide delivers
                                        // it.
                                        Glide.with(this)
                                                .load(coinHistoryModel.getMiniAds().getImage())
                                                .override(getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._140sdp), getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._200sdp))
                                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dim_5))))
                                                .listener(new RequestListener<Drawable>() {
                                                    @Override
                                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                        // Returning false lets Glide handle the failure
                                                        // itself, so the progress bar stays visible.
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                        progressBar.setVisibility(View.GONE);
                                                        iv.setVisibility(View.VISIBLE);
                                                        return false;
                                                    }

                                                })
                                                .into(iv);
                                    }

                                    ImageView ivClose = rootView.findViewById(R.id.ivCloseMiniAd);
                                    ivClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            layoutMiniAd.setVisibility(View.GONE);
                                        }
                                    });

                                    layoutMiniAd.setVisibility(View.VISIBLE);
                                    // The date is recorded when the ad is displayed, so it counts
                                    // as shown for today even if the picture never loads or is
                                    // closed at once.
                                    CF_SharedPrefs.getInstance().setString("pointHistoryMiniAdShownDate" + coinHistoryModel.getMiniAds().getId(), CF_Common.getTodayDate());

                                } else {
                                    layoutMiniAd.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }

                // Set whenever a non-empty page was merged, which closes the one-time block for
                // every later page.
                interstitialShown = true;

            }
        }

        updateEmptyState();

        try {
            // A list of one to four items also loads a bottom banner ad; an empty list gets the
            // native ad from updateEmptyState instead.
            if (!historyItems.isEmpty() && historyItems.size() < 5) {
                LinearLayout bannerAdLayout = rootView.findViewById(R.id.layoutBannerAdBottom);
                bannerAdLayout.setVisibility(View.VISIBLE);
                TextView adSpaceLabel = rootView.findViewById(R.id.lblAdSpaceBottom);
                CF_Common.loadLovinBannerAd(getActivity(), bannerAdLayout, adSpaceLabel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
