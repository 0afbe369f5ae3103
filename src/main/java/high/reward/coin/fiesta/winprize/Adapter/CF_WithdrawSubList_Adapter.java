/*
 * Binds a RecyclerView list of withdraw options. Entries with a null type become native ad slots,
 * and the rest become option rows. getItemViewType returns 0 or 2 for each entry,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. An option row
 * plays its icon as Lottie when the URL ends in ".json" and loads it as a Glide bitmap otherwise,
 * then shows the minimum points and amount. An ad slot builds an AppLovin MAX native ad loader on
 * every bind, using ad unit ids from the home data the constructor reads, and keeps the loader and
 * ad on its holder so the next bind can destroy them.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.valmenex.MiscHelpers;

import high.reward.coin.fiesta.winprize.Activity.CF_WithdrawSubList;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.Models.CF_WithdrawList;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.ArrayList;
import java.util.List;

public class CF_WithdrawSubList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list whose elements are all cast to CF_WithdrawList, so an element of any other type
     * throws ClassCastException as soon as its type is read.
     */
    public final List items;
    public final Context context;
    /**
     * Receives the layout position of a tapped option row. Ad rows register no click handler, so
     * they never reach it.
     */
    public final ClickListener clickListener;
    public final CF_MainResponse mainResponse;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it show only once
     * RecyclerView is told of them.
     */
    public CF_WithdrawSubList_Adapter(ArrayList items, CF_WithdrawSubList context, ClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
        // Read once at construction from "HomeData". Ad slots take their native ad unit
        // ids from this, so ads bound later use this snapshot, not fresh data.
        mainResponse = (CF_MainResponse) MiscHelpers.loadJsonPref("HomeData", new Gson(), CF_MainResponse.class);

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 or 2, so for entries of this list the default null branch
        // is not reached.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redeem_sub_choice_list, parent, false);
                return new SavedHolder(view);
            case 2:
                return new AdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inflate_native_ad, parent, false));

            default:
                return null;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        try {
            switch (getItemViewType(position)) {
                case 0:
                    SavedHolder savedHolder = (SavedHolder) holder;
                    // With a blank icon, neither image branch runs, so neither image view shows,
                    // rather than the icon that a recycled holder was last given.
                    savedHolder.bannerImage.setVisibility(View.GONE);
                    savedHolder.lottieView.setVisibility(View.GONE);
                    // The icon URL picks the view. For example, "…/gift.json" ends in ".json" and
                    // plays in lottieView, while "…/gift.png" goes through Glide into bannerImage.
                    if (!CF_Common.isBlank(((CF_WithdrawList) items.get(position)).getIcon())) {
                        if (((CF_WithdrawList) items.get(position)).getIcon().endsWith(".json")) {
                            savedHolder.bannerImage.setVisibility(View.GONE);
                            savedHolder.lottieView.setVisibility(View.VISIBLE);
                            CF_Common.loadLottieFromUrl(savedHolder.lottieView, ((CF_WithdrawList) items.get(position)).getIcon());
                            // The animation loops without end, and the progress bar is hidden at
                            // once rather than when the animation starts.
                            savedHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                            savedHolder.progressBar.setVisibility(View.GONE);
                        } else {
                            savedHolder.bannerImage.setVisibility(View.VISIBLE);
                            savedHolder.lottieView.setVisibility(View.GONE);
                            // The bitmap is decoded at the width and height the image view has at
                            // bind time. The progress bar is hidden only in onResourceReady, so a
                            // failed load leaves it as it was.
                            Glide.with(context).asBitmap().load(((CF_WithdrawList) items.get(position)).getIcon()).override(savedHolder.bannerImage.getWidth(), savedHolder.bannerImage.getHeight()).listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // Returning false lets Glide handle the failure itself, for
                                    // example by applying any error placeholder.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    savedHolder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(savedHolder.bannerImage);
                        }
                    }
                    // Both texts are set on every option row, including a row whose icon is blank.
                    savedHolder.pointsText.setText(((CF_WithdrawList) items.get(position)).getMinPoint());
                    savedHolder.amountText.setText(((CF_WithdrawList) items.get(position)).getAmount());
                    break;
                case 2:
                    ((AdHolder) holder).adLayout.setVisibility(View.VISIBLE);
                    ((AdHolder) holder).cardView.setVisibility(View.VISIBLE);
                    FrameLayout adLayout = ((AdHolder) holder).adLayout;
                    CardView cardView = ((AdHolder) holder).cardView;
                    // The ad and loader of this holder's last bind are destroyed, so binds do not pile them up
                    if (((AdHolder) holder).nativeAd != null) ((AdHolder) holder).nativeAdLoader.destroy(((AdHolder) holder).nativeAd);
                    if (((AdHolder) holder).nativeAdLoader != null) ((AdHolder) holder).nativeAdLoader.destroy();
                    ((AdHolder) holder).nativeAdLoader = null;
                    ((AdHolder) holder).nativeAd = null;
                    try {
                        // The ad unit id is whatever CF_Common.getRandomItem returns from the id
                        // list in the saved home data. If mainResponse is null or the loader
                        // throws, the catch below logs it, no ad loads, and the card stays
                        // visible.
                        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(CF_Common.getRandomItem(mainResponse.getLovinNativeID()), this.context);
                        ((AdHolder) holder).nativeAdLoader = nativeAdLoader;
                        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                            @Override
                            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
                                ((AdHolder) holder).nativeAd = maxAd;

                                // Views from an earlier ad are cleared first, so the slot holds
                                // one ad view. The cast needs adLayout's layout params to be
                                // FrameLayout.LayoutParams.
                                adLayout.removeAllViews();
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adLayout.getLayoutParams();
                                // The slot is dim_300 pixels tall and as wide as its parent, with
                                // dim_10 as padding on all four sides.
                                params.height = context.getResources().getDimensionPixelSize(R.dimen.dim_300);
                                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                                adLayout.setLayoutParams(params);
                                adLayout.setPadding((int) context.getResources().getDimension(R.dimen.dim_10), (int) context.getResources().getDimension(R.dimen.dim_10), (int) context.getResources().getDimension(R.dimen.dim_10), (int) context.getResources().getDimension(R.dimen.dim_10));
                                adLayout.addView(nativeAdView);
                                adLayout.setVisibility(View.VISIBLE);
                                cardView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                                // Only the card is hidden and adLayout keeps its visibility. The
                                // next bind of this holder makes both visible again.
                                cardView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNativeAdClicked(MaxAd maxAd) {

                            }
                        });
                        // The load runs asynchronously, and the listener above reports its result.
                        nativeAdLoader.loadAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception from the bind, such as a failed holder or element cast, is logged, and
            // the row keeps whatever state it had reached.
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Entries without a type are native ad slots
        if (((CF_WithdrawList) items.get(position)).getType()==null) {
            // 2 marks an ad slot and 0 an option row. RecyclerView also calls this outside the
            // bind's try, so a null element throws NullPointerException here.
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public final int getItemCount() {
        // Ad slots and option rows are counted alike, as both are entries of items.
        return this.items.size();
    }

    /**
     * Holds the views of one option row, looked up once when the row is inflated; the whole row is
     * the click target.
     */
    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView pointsText;
        public final TextView amountText;
        public final ProgressBar progressBar;
        public final ImageView bannerImage;
        public final LottieAnimationView lottieView;

        public SavedHolder(View view) {
            super(view);
            pointsText = view.findViewById(R.id.tvPoints);
            amountText = view.findViewById(R.id.tvAmount);
            progressBar = view.findViewById(R.id.progressBar);
            bannerImage = view.findViewById(R.id.ivBanner);
            lottieView = view.findViewById(R.id.ivLottieView);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // The layout position indexes items with ad entries included. With an ad at index 1,
            // the third row reports 2.
            clickListener.onItemClick(getLayoutPosition());
        }

    }

    //Ad Holders

    public class AdHolder extends RecyclerView.ViewHolder {

        public final FrameLayout adLayout;
        public final CardView cardView;
        /**
         * Mutable, unlike the views: set during a bind, then destroyed and cleared at the start of
         * the next bind of this holder.
         */
        public MaxNativeAdLoader nativeAdLoader;
        public MaxAd nativeAd;

        public AdHolder(View itemView) {
            super(itemView);
            adLayout = itemView.findViewById(R.id.adLayoutLovinMain);
            cardView = itemView.findViewById(R.id.cardNativeMain);
        }

    }

    /**
     * Callback the hosting screen passes to the constructor to handle taps on option rows.
     */
    public interface ClickListener {
        void onItemClick(int pos);
    }
}
