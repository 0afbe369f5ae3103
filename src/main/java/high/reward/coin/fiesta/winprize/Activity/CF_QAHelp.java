/*
 * Shows a help screen of questions and answers, with ads around it. onCreate loads the cached home
 * response from preferences, wires the back arrow and starts CF_GetQA_Async with this activity.
 * bindQAModel takes a CF_QA_Model and, when its FAQ list has items, turns each item into an
 * expandable question row whose single child is the answer, then adds an optional HTML note and
 * top banner. A null or empty list instead shows the no-data image and tries to load an AppLovin
 * native ad. The loaded native ad is kept in fields so that a newer load, or onStop while
 * finishing, can destroy it.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.gson.Gson;
import com.valmenex.MiscHelpers;

import high.reward.coin.fiesta.winprize.Adapter.CF_QA_Adapter;
import high.reward.coin.fiesta.winprize.Adapter.QAHelpChildView;
import high.reward.coin.fiesta.winprize.Adapter.QAHelpParentView;
import high.reward.coin.fiesta.winprize.Async.CF_GetQA_Async;
import high.reward.coin.fiesta.winprize.Models.CF_Item_QA;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.Models.CF_QA_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.ArrayList;
import java.util.List;

public class CF_QAHelp extends AppCompatActivity {

    public CF_MainResponse homeData;

    public CF_QA_Model qaModel;

    public RecyclerView recyclerFAQs;
    public ImageView ivNoData;

    public LinearLayout layoutAds;
    public TextView lblLoadingAds;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public FrameLayout adPlaceholder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CF_Common.applyWindowStyle(this);
        setContentView(R.layout.activity_qa_help);

        // Cached home response stored under "HomeData"; in this class it is read only for the list
        // of AppLovin native ad unit IDs.
        homeData = (CF_MainResponse) MiscHelpers.loadJsonPref("HomeData", new Gson(), CF_MainResponse.class);

        ivNoData = findViewById(R.id.ivNoData);
        recyclerFAQs = findViewById(R.id.rvFAQs);
        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The task object is not kept; it only receives this activity.
        new CF_GetQA_Async(this);

    }

    /**
     * Stores the model and picks one of two layouts: the FAQ list with note and banner, or the
     * no-data image with a native ad block. The visibility of the list and the no-data image is
     * then set from the same emptiness test, whichever branch ran.
     */
    public final void bindQAModel(CF_QA_Model qaModel) {
        this.qaModel = qaModel;

        if (qaModel.getFAQList() != null && qaModel.getFAQList().size() > 0) {

            // Passes null as the second argument, so no follow-up action is supplied for this ad.
            CF_AdsUtils.showAd(this, null);

            //region Q&A Inflate
            List<QAHelpParentView> qaParentViewList = new ArrayList<>();

            QAHelpParentView parentView;
            QAHelpChildView childView;
            List<QAHelpChildView> childViewList;
            // Each item gets its own fresh child list holding exactly one answer; for example,
            // three FAQ items give three parent rows, each expanding to one answer row.
            for (CF_Item_QA itemQA : qaModel.getFAQList()) {
                childViewList = new ArrayList<>();
                childView = new QAHelpChildView(itemQA.getAnswer());
                childViewList.add(childView);

                parentView = new QAHelpParentView(itemQA.getQuestion(), childViewList);
                qaParentViewList.add(parentView);
            }

            CF_QA_Adapter qaAdapter = new CF_QA_Adapter(CF_QAHelp.this, qaParentViewList);
            recyclerFAQs.setAdapter(qaAdapter);
            // The adapter and the linear layout manager are both set before the list is first laid
            // out, so the order of these two calls does not matter here.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CF_QAHelp.this);
            recyclerFAQs.setLayoutManager(linearLayoutManager);

            // The note and the banner are in separate try blocks, so an exception in one does not
            // stop the other or the list shown above.
            try {
                if (!CF_Common.isBlank(qaModel.getHomeNote())) {
                    WebView webView = findViewById(R.id.webNote);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setVisibility(View.VISIBLE);
                    // Renders the note string as inline HTML with JavaScript on; the null base URL
                    // means relative links in the note have no origin to resolve against.
                    webView.loadDataWithBaseURL(null, qaModel.getHomeNote(), "text/html", "UTF-8", null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // The banner is shown only when the top-ad object exists and its image is
                // non-blank; otherwise the banner layout is left as inflated.
                if (qaModel.getTopAds() != null &&
                        !CF_Common.isBlank(qaModel.getTopAds().getImage())) {
                    LinearLayout layoutTopAds = findViewById(R.id.layoutTopAds);
                    CF_Common.showTopBannerAd(CF_QAHelp.this, layoutTopAds, qaModel.getTopAds());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            //endregion Q&A Inflate

        } else {

            //region Ads Inflate
            lblLoadingAds = findViewById(R.id.lblLoadingAds);
            layoutAds = findViewById(R.id.layoutAds);
            // The ads block is shown right away with its loading label, and the listener below
            // later swaps in the ad or hides the block.
            layoutAds.setVisibility(View.VISIBLE);
            adPlaceholder = findViewById(R.id.fl_adplaceholder);

            if (CF_Common.isAppLovinNativeEnabled()) {
                try {
                    // Picks one ad unit ID at random from the cached list. Any exception here, for
                    // example from a null homeData, is caught below, so the ads block stays
                    // visible with its loading label.
                    nativeAdLoader = new MaxNativeAdLoader(CF_Common.getRandomItem(homeData.getLovinNativeID()), this);
                    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                        @Override
                        public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
                            adPlaceholder = findViewById(R.id.fl_adplaceholder);
                            // Destroys an ad kept from an earlier load before replacing it, so the
                            // loader holds at most one ad through this field.
                            if (nativeAd != null) {
                                nativeAdLoader.destroy(nativeAd);
                            }
                            nativeAd = ad;
                            adPlaceholder.removeAllViews();
                            // The cast requires the placeholder's parent in the layout to be a
                            // LinearLayout; the size is then fixed to the dim_300 height and the
                            // full width.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adPlaceholder.getLayoutParams();
                            params.height = getResources().getDimensionPixelSize(R.dimen.dim_300);
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            adPlaceholder.setLayoutParams(params);

                            adPlaceholder.setPadding((int) getResources().getDimension(R.dimen.dim_10),
                                    (int) getResources().getDimension(R.dimen.dim_10),
                                    (int) getResources().getDimension(R.dimen.dim_10),
                                    (int) getResources().getDimension(R.dimen.dim_10));
                            adPlaceholder.addView(nativeAdView);
                            lblLoadingAds.setVisibility(View.GONE);
                            layoutAds.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                            // On failure the whole ads block, loading label included, is hidden
                            // rather than left showing a loading label.
                            layoutAds.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNativeAdClicked(final MaxAd ad) {
                        }
                    });

                    nativeAdLoader.loadAd();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // With native ads switched off, the block made visible above is hidden again.
                layoutAds.setVisibility(View.GONE);
            }
            //endregion Ads Inflate

        }

        recyclerFAQs.setVisibility(qaModel.getFAQList() != null &&
                qaModel.getFAQList().size() > 0 ? View.VISIBLE : View.GONE);
        ivNoData.setVisibility(qaModel.getFAQList() != null &&
                qaModel.getFAQList().size() > 0 ? View.GONE : View.VISIBLE);

        // Covers the null or empty list once more, after the conditional visibility set just
        // above.
        if (qaModel.getFAQList() == null || qaModel.getFAQList().size() == 0) {
            ivNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Releases the ad only when the activity is going away for good, not on a temporary stop
        // such as switching apps.
        if (isFinishing()) {
            try {
                if (nativeAd != null && nativeAdLoader != null) {
                    nativeAdLoader.destroy(nativeAd);
                    nativeAd = null;
                    adPlaceholder = null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
