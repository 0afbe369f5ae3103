/*
 * Shows a paged list of referred-user entries for request type "16" in a RecyclerView inside a
 * NestedScrollView. onViewCreated binds CF_ReferredHistory_Adapter to the shared items list and
 * constructs a CF_GetCoinsHistory_Async for the current page. Reaching the exact bottom of the
 * scroll view constructs one for the next page while currentPage is below totalPages. setData
 * appends each page's data list and updates the paging counters, and on the first non-empty page
 * it shows the HTML note and the top ad. An empty list gets an AppLovin native ad, and one to four
 * rows get a bottom banner.
 */
package high.reward.coin.fiesta.winprize.Fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.gson.Gson;
import com.valmenex.MiscHelpers;

import high.reward.coin.fiesta.winprize.Adapter.CF_ReferredHistory_Adapter;
import high.reward.coin.fiesta.winprize.Async.CF_GetCoinsHistory_Async;
import high.reward.coin.fiesta.winprize.Models.CF_CoinHistory_Model;
import high.reward.coin.fiesta.winprize.Models.CF_Item_WalletList;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.ArrayList;

public class CF_ReferUserHistory_Frag extends Fragment {

    public RecyclerView historyList;
    public int currentPage = 1;
    /**
     * This stays 0 until a non-empty page arrives, so scrolling requests nothing before then (1 <
     * 0 is false).
     */
    public long totalPages;
    public ImageView noDataImage;
    public View rootView;
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;
    public LinearLayout adsLayout;
    public FrameLayout adPlaceholder;
    public TextView loadingAdsLabel;
    /**
     * The adapter shares this list, and setData only appends to it. Because rootView and the
     * fragment outlive a view, the rows are kept when the view is recreated.
     */
    public final ArrayList<CF_Item_WalletList
            > items = new ArrayList<>();
    public CF_MainResponse mainResponse;
    /**
     * Guards the one-time note and top-ad setup, and is set by the first non-empty page.
     */
    public boolean initialized = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is cached, so a recreated view reuses the same widgets and the rows
        // already loaded.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coins_history, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            // Destroys the displayed native ad along with the view. The loader itself lives on
            // until onDestroy.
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
        if (nativeAdLoader != null) nativeAdLoader.destroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from cached preferences. Only its native ad unit ids are used, and only in the
        // empty state.
        mainResponse = (CF_MainResponse) MiscHelpers.loadJsonPref("HomeData", new Gson(), CF_MainResponse.class);
        historyList = view.findViewById(R.id.rvHistoryList);
        CF_ReferredHistory_Adapter historyAdapter = new CF_ReferredHistory_Adapter(items, getActivity());
        historyList.setAdapter(historyAdapter);
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataImage = view.findViewById(R.id.ivNoData);

        NestedScrollView scrollView = view.findViewById(R.id.nestedScrollView);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY,oldScrollX, oldScrollY) -> {
            // This fires only at the exact bottom. For example, with 3000 px of content in an 1800
            // px view it fires at scrollY 1200. Repeated arrivals may request the same next page,
            // which setData discards.
            if (scrollY ==(v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight())) {
                if (currentPage < totalPages) {
                    new CF_GetCoinsHistory_Async(getActivity(), "16",String.valueOf(currentPage+1));
                }
            }
        });
        // After view recreation, currentPage holds the last page already loaded, so the guard at
        // the top of setData drops this repeat request.
        new CF_GetCoinsHistory_Async(getActivity(), "16",String.valueOf(currentPage));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(CF_CoinHistory_Model model) {
        // A page already listed, asked for again by a second scroll to the bottom or by a view made
        // again, is not appended twice.
        if (model != null && !items.isEmpty() && Integer.parseInt(model.getCurrentPage()) <= currentPage) return;

        // Rows come from getData() rather than a wallet list. A null or empty page leaves the
        // paging counters and initialized unchanged.
        if (model != null && model.getData() != null && model.getData().size() > 0) {
            // For example, 15 rows followed by 10 more notifies an insert of 10 at position 15. A
            // value of 0 marks the first page, which gets a full refresh instead.
            int insertPosition = items.size();
            items.addAll(model.getData());
            if (insertPosition == 0) {
                historyList.getAdapter().notifyDataSetChanged();
            } else {
                historyList.getAdapter().notifyItemRangeInserted(insertPosition, model.getData().size());
            }
            totalPages = model.getTotalPage();
            // parseInt throws NumberFormatException for a page string that is not a plain integer,
            // and nothing here catches it.
            currentPage = Integer.parseInt(model.getCurrentPage());

            if (!initialized) {
                try {
                    if (!CF_Common.isBlank(model.getHomeNote())) {
                        WebView webView = rootView.findViewById(R.id.webNote);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setVisibility(View.VISIBLE);
                        webView.loadDataWithBaseURL(null, model.getHomeNote(), "text/html", "UTF-8", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A separate try block keeps a failure in the note from stopping the top ad.
                try {
                    if (model.getTopAds() != null && !CF_Common.isBlank(model.getTopAds().getImage())) {
                        LinearLayout topAdsLayout = rootView.findViewById(R.id.layoutTopAds);
                        CF_Common.showTopBannerAd(getActivity(), topAdsLayout, model.getTopAds());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            initialized = true;
        }

        // The list is empty after a null or empty first response, so the native ad takes the
        // list's place.
        if (items.isEmpty()) {
            adsLayout = rootView.findViewById(R.id.layoutAds);
            adsLayout.setVisibility(View.VISIBLE);
            adPlaceholder = rootView.findViewById(R.id.fl_adplaceholder);
            loadingAdsLabel = rootView.findViewById(R.id.lblLoadingAds);

            if (CF_Common.isAppLovinNativeEnabled()) {
                try {
                    // The previous loader is destroyed first, so repeated empty responses leave
                    // only the newest loader alive.
                    if (nativeAdLoader != null) nativeAdLoader.destroy();
                    // The ad unit id is picked at random from the cached list. If mainResponse is
                    // null, the exception is caught below and the ad area stays visible with its
                    // loading label.
                    nativeAdLoader = new MaxNativeAdLoader(CF_Common.getRandomItem(mainResponse.getLovinNativeID()), getActivity());

                    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

                        @Override
                        public void onNativeAdClicked(@NonNull MaxAd maxAd) {

                        }

                        @Override
                        public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
                            // A failed load hides the whole ad area.
                            adsLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                            adPlaceholder = rootView.findViewById(R.id.fl_adplaceholder);
                            // An earlier ad from this loader is destroyed before the new one
                            // replaces it.
                            if (nativeAd != null) {
                                nativeAdLoader.destroy(nativeAd);
                            }

                            nativeAd = ad;
                            adPlaceholder.removeAllViews();

                            // The cast requires a LinearLayout parent. The placeholder is then
                            // sized to dim_300 high and full width, with dim_10 padding on every
                            // side.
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

        historyList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        noDataImage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

        if (items.isEmpty()) noDataImage.setVisibility(View.VISIBLE);

        try {
            // With one to four rows a bottom banner is loaded, and it is reloaded on every setData
            // call while the count stays in that range.
            if (!(items.isEmpty()) && (items.size()<5) ) {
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
