/*
 * Shows a paged list of wallet entries for request type "13" in a RecyclerView inside a
 * NestedScrollView, and fills the screen's ad slots around it. onViewCreated binds the adapter to
 * the shared items list and constructs a CF_GetCoinsHistory_Async for the current page. Scrolling
 * to the exact bottom constructs one for the next page while currentPage is below totalPages.
 * setData appends each page it is handed and updates currentPage and totalPages; on the first
 * non-empty page it also sets up the note, the top ad, an optional interstitial and a once-a-day
 * mini ad. While items is empty, an AppLovin native ad takes the list's place, and a list of one
 * to four rows gets a bottom banner.
 */
package high.reward.coin.fiesta.winprize.Fragments;

import android.annotation.SuppressLint;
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
import com.airbnb.lottie.LottieDrawable;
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
import high.reward.coin.fiesta.winprize.Models.CF_Item_WalletList;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.util.ArrayList;

public class CF_ReferPointHistory_Frag extends Fragment {

    public RecyclerView historyList;
    /**
     * Number of the last page appended. setData overwrites it from each non-empty response, and
     * both the scroll listener and the duplicate check at the top of setData compare against it.
     */
    public int currentPage = 1;
    /**
     * This stays 0 until a non-empty page arrives, so until then the test currentPage < totalPages
     * (1 < 0) fails and scrolling requests nothing.
     */
    public long totalPages;
    public ImageView noDataImage;
    public View rootView;
    /**
     * This is the native ad shown while the list is empty. It is kept so the loader can destroy it
     * when a newer ad replaces it or when the view goes away.
     */
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;
    public LinearLayout adsLayout;
    public FrameLayout adPlaceholder;
    public TextView loadingAdsLabel;
    /**
     * This becomes true after the first non-empty page, so the interstitial, note, top ad and mini
     * ad are set up once per fragment instance rather than once per page.
     */
    public boolean initialized = false;
    /**
     * The adapter holds this same list, and setData only appends to it. Because the fragment and
     * rootView outlive a view, the rows survive when the view is recreated.
     */
    public final ArrayList<CF_Item_WalletList> items = new ArrayList<>();
    public CF_MainResponse mainResponse;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is cached, so a recreated view reuses the same widgets and the rows
        // already loaded. Passing false to inflate leaves attaching the view to the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coins_history, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This frees the native ad shown in the placeholder and drops the placeholder reference
        // when the view goes. The loader itself is kept until onDestroy.
        try {
            if (nativeAd != null && nativeAdLoader != null) {
                nativeAdLoader.destroy(nativeAd);
                nativeAd = null;
                adPlaceholder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the loader itself once the fragment ends, after the view-level cleanup in
        // onDestroyView.
        if (nativeAdLoader != null) nativeAdLoader.destroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached home data parsed with Gson. Only its list of native ad unit ids is read later,
        // and only when the list is empty.
        mainResponse = (CF_MainResponse) MiscHelpers.loadJsonPref("HomeData", new Gson(), CF_MainResponse.class);
        historyList = view.findViewById(R.id.rvHistoryList);
        CF_CoinsHistory_Adapter historyAdapter = new CF_CoinsHistory_Adapter(items, getActivity(), "13");
        historyList.setAdapter(historyAdapter);
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataImage = view.findViewById(R.id.ivNoData);

        NestedScrollView scrollView = view.findViewById(R.id.nestedScrollView);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // This is true only at the exact bottom. For example, with 2400 px of content in a
            // 1600 px view it fires at scrollY 800. Each arrival there while more pages exist
            // constructs a request for currentPage + 1, so repeated arrivals can ask for the same
            // page; setData drops the repeats.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                if (currentPage < totalPages) {
                    new CF_GetCoinsHistory_Async(getActivity(), "13", String.valueOf(currentPage + 1));
                }
            }
        });
        // Requests the page in currentPage: 1 on first creation, or the last page already loaded
        // after view recreation, which the guard at the top of setData then discards.
        new CF_GetCoinsHistory_Async(getActivity(), "13", String.valueOf(currentPage));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(CF_CoinHistory_Model model) {
        // A page already listed, asked for again by a second scroll to the bottom or by a view made
        // again, is not appended twice.
        if (model != null && !items.isEmpty() && Integer.parseInt(model.getCurrentPage()) <= currentPage) return;
        // A null model, a null wallet list or an empty page adds nothing and leaves currentPage,
        // totalPages and initialized unchanged. The call then falls through to the empty-state and
        // banner handling below.
        if (model != null && model.getWalletList() != null && model.getWalletList().size() > 0) {

            // Size before appending. For example, 20 rows followed by a page of 10 gives
            // notifyItemRangeInserted(20, 10), while 0 marks the first page and gets a full
            // refresh instead.
            int insertPosition = items.size();

            // The interstitial choice is read from the first non-empty page only: "1" shows the
            // standard interstitial, "2" the alternate one, and any other value or null shows
            // none.
            if (!initialized && model.getIsShowInterstitial() != null && model.getIsShowInterstitial().equals("1")) {
                CF_AdsUtils.showInterstitialAd(getActivity(), null);
            } else if (!initialized && model.getIsShowInterstitial() != null && model.getIsShowInterstitial().equals("2")) {
                CF_AdsUtils.showAlternateInterstitialAd(getActivity(), null);
            }

            items.addAll(model.getWalletList());
            if (insertPosition == 0) {
                historyList.getAdapter().notifyDataSetChanged();
            } else {
                historyList.getAdapter().notifyItemRangeInserted(insertPosition, model.getWalletList().size());
            }
            totalPages = model.getTotalPage();
            // parseInt throws NumberFormatException for a page string that is not a plain integer,
            // and nothing here catches it.
            currentPage = Integer.parseInt(model.getCurrentPage());

            if (!initialized) {
                try {
                    if (!CF_Common.isBlank(model.getHomeNote())) {
                        // The note is HTML from the response, rendered with JavaScript enabled and
                        // no base URL.
                        WebView webView = rootView.findViewById(R.id.webNote);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setVisibility(View.VISIBLE);
                        webView.loadDataWithBaseURL(null, model.getHomeNote(), "text/html", "UTF-8", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Each block has its own try, so a failure in the note does not stop the top
                    // ad or the mini ad from being set up.
                    if (model.getTopAds() != null && !CF_Common.isBlank(model.getTopAds().getImage())) {
                        LinearLayout topAdsLayout = rootView.findViewById(R.id.layoutTopAds);
                        CF_Common.showTopBannerAd(getActivity(), topAdsLayout, model.getTopAds());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The mini ad is shown at most once per day for each ad id
                if (model.getMiniAds() != null && !CF_Common.isBlank(model.getMiniAds().getImage())
                        && (CF_SharedPrefs.getInstance().getString("pointHistoryMiniAdShownDate" + model.getMiniAds().getId()).length() == 0 || !CF_SharedPrefs.getInstance().getString("pointHistoryMiniAdShownDate" + model.getMiniAds().getId()).equals(CF_Common.getTodayDate()))) {

                    try {
                        RelativeLayout miniAdLayout = rootView.findViewById(R.id.layoutMiniAd);
                        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
                        ImageView imageView = rootView.findViewById(R.id.ivMiniAd);
                        if (model.getMiniAds() != null) {

                            // A URL ending in .json is played as a looping Lottie animation, and
                            // the progress bar is hidden at once. Any other URL is loaded through
                            // Glide below.
                            if (model.getMiniAds().getImage().endsWith(".json")) {
                                LottieAnimationView lottieView = rootView.findViewById(R.id.ivLottieViewMiniAd);
                                lottieView.setVisibility(View.VISIBLE);
                                CF_Common.loadLottieFromUrl(lottieView, model.getMiniAds().getImage());
                                lottieView.setRepeatCount(LottieDrawable.INFINITE);

                                lottieView.setOnClickListener(v -> CF_Common.navigateByAction(getActivity(), model.getMiniAds().getScreenNo(),
                                        model.getMiniAds().getTitle(), model.getMiniAds().getUrl(),
                                        model.getMiniAds().getId(), model.getMiniAds().getTaskId(), model.getMiniAds().getImage()));
                                progressBar.setVisibility(View.GONE);
                            } else {
                                imageView.setOnClickListener(v -> CF_Common.navigateByAction(getActivity(), model.getMiniAds().getScreenNo(),
                                        model.getMiniAds().getTitle(), model.getMiniAds().getUrl(),
                                        model.getMiniAds().getId(), model.getMiniAds().getTaskId(), model.getMiniAds().getImage()));

                                // Glide decodes the image at 140sdp by 200sdp, centre-crops it and
                                // rounds its corners. The progress bar is hidden and the image
                                // view made visible only when the resource is ready, so after a
                                // failed load the spinner stays up.
                                Glide.with(this)
                                        .load(model.getMiniAds().getImage())
                                        .override(getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._140sdp),
                                                getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._200sdp))
                                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dim_5))))
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                // Returning false lets Glide carry on with its own
                                                // failure handling.
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                progressBar.setVisibility(View.GONE);
                                                imageView.setVisibility(View.VISIBLE);
                                                // Returning false lets Glide still set the drawable
                                                // on imageView after this listener runs.
                                                return false;
                                            }
                                        })
                                        .into(imageView);
                            }

                            // The close button only hides the layout.
                            rootView.findViewById(R.id.ivCloseMiniAd).setOnClickListener(v -> miniAdLayout.setVisibility(View.GONE));
                            miniAdLayout.setVisibility(View.VISIBLE);
                            // Today's date is stored under this ad's id only after the ad is made
                            // visible. Closing it therefore keeps this ad away for the rest of the
                            // day, while an ad with a different id can still appear.
                            CF_SharedPrefs.getInstance().putString("pointHistoryMiniAdShownDate" + model.getMiniAds().getId(), CF_Common.getTodayDate());
                        } else {
                            miniAdLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // This is set after any non-empty page, even when part of the one-time setup above
            // failed inside its try blocks.
            initialized = true;
        }

        // This branch runs when no rows are held yet, including after a null or empty first
        // response, so the empty screen carries a native ad.
        if (items.isEmpty()) {
            adsLayout = rootView.findViewById(R.id.layoutAds);
            adsLayout.setVisibility(View.VISIBLE);
            adPlaceholder = rootView.findViewById(R.id.fl_adplaceholder);
            loadingAdsLabel = rootView.findViewById(R.id.lblLoadingAds);

            if (CF_Common.isAppLovinNativeEnabled()) {
                try {
                    // Each call destroys the previous loader first, so repeated empty responses do
                    // not leave older loaders alive.
                    if (nativeAdLoader != null) nativeAdLoader.destroy();
                    // The ad unit id is picked at random from the cached native id list. If
                    // mainResponse is null, the exception is caught below and the ad area stays
                    // visible with its loading label.
                    nativeAdLoader = new MaxNativeAdLoader(CF_Common.getRandomItem(mainResponse.getLovinNativeID()), getActivity());

                    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

                        @Override
                        public void onNativeAdClicked(@NonNull MaxAd maxAd) {

                        }

                        @Override
                        public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
                            // A failed load hides the whole ad area instead of leaving the loading
                            // label showing.
                            adsLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                            adPlaceholder = rootView.findViewById(R.id.fl_adplaceholder);
                            // An earlier ad from this loader is destroyed before the new one takes
                            // its place.
                            if (nativeAd != null) {
                                nativeAdLoader.destroy(nativeAd);
                            }

                            nativeAd = ad;
                            adPlaceholder.removeAllViews();

                            // The cast requires the placeholder to sit in a LinearLayout. The
                            // placeholder is then fixed at dim_300 high, at full parent width,
                            // with dim_10 padding on every side.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adPlaceholder.getLayoutParams();
                            params.height = getResources().getDimensionPixelSize(R.dimen.dim_300);
                            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                            adPlaceholder.setLayoutParams(params);
                            adPlaceholder.setPadding(
                                    (int) getResources().getDimension(R.dimen.dim_10),//left
                                    (int) getResources().getDimension(R.dimen.dim_10),//top
                                    (int) getResources().getDimension(R.dimen.dim_10),//right
                                    (int) getResources().getDimension(R.dimen.dim_10));//bottom
                            adPlaceholder.addView(nativeAdView);
                            adsLayout.setVisibility(View.VISIBLE);
                            loadingAdsLabel.setVisibility(View.GONE);
                        }
                    });

                    nativeAdLoader.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                adsLayout.setVisibility(View.GONE);
            }
        }

        // The list and the no-data image are shown opposite to each other, depending on whether
        // any row is held.
        historyList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        noDataImage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

        if (items.isEmpty()) noDataImage.setVisibility(View.VISIBLE);

        try {
            // With one to four rows, for example 3, a banner is loaded at the bottom; with 0 or 5
            // rows it is not. The banner is reloaded on every setData call while the count stays
            // in that range.
            if (!(items.isEmpty()) && (items.size()<5)) {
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
