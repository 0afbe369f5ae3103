/*
 * Binds a RecyclerView list of withdraw types. Entries with a null type become native ad slots,
 * and the rest become rows that show a background image. getItemViewType picks view type 0 or 2
 * for each entry, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it.
 * A type row plays its background as Lottie when the URL ends in ".json", loads it with Glide
 * otherwise, and hides both views when it is blank. An ad slot creates an AppLovin MAX native ad
 * loader on each bind from ad unit ids in the home data the constructor reads once, and keeps the
 * loader and ad on its holder for the next bind to destroy.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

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

import high.reward.coin.fiesta.winprize.Activity.CF_WithdrawList;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.Models.CF_WithdrawType;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class CF_Withdraw_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list whose elements are cast to CF_WithdrawType, so an element of any other type throws
     * ClassCastException when its type is read.
     */
    public final List items;
    public final Context context;
    /**
     * Gets the layout position of a tapped type row. Ad rows have no click handler.
     */
    public final ClickListener clickListener;
    public final CF_MainResponse mainResponse;

    /**
     * The list is kept by reference. The home data is read once here from the "HomeData"
     * preference, so every ad slot uses that snapshot.
     */
    public CF_Withdraw_Adapter(ArrayList items, CF_WithdrawList context, ClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
        mainResponse = (CF_MainResponse) MiscHelpers.loadJsonPref("HomeData", new Gson(), CF_MainResponse.class);
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType yields only 0 or 2, so the null default is not reached for entries of
        // this list.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_types, parent, false);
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

                    // A blank background returns before break. The row then shows neither the
                    // banner nor the animation that a recycled holder last showed.
                    if (CF_Common.isBlank(((CF_WithdrawType) items.get(position)).getBackground())) {
                        savedHolder.bannerImage.setVisibility(View.GONE);
                        savedHolder.lottieView.setVisibility(View.GONE);
                        return;
                    }


                    // A background ending in ".json" is played as Lottie, in lottieView, the view
                    // made visible.
                    if (((CF_WithdrawType) items.get(position)).getBackground().endsWith(".json")) {
                        savedHolder.bannerImage.setVisibility(View.GONE);
                        savedHolder.lottieView.setVisibility(View.VISIBLE);
                        CF_Common.loadLottieFromUrl(savedHolder.lottieView, ((CF_WithdrawType) items.get(position)).getBackground());
                        // The animation loops without end, and the progress bar is hidden at once
                        // rather than when playback begins.
                        savedHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                        savedHolder.progressBar.setVisibility(View.GONE);

                    } else {
                        savedHolder.bannerImage.setVisibility(View.VISIBLE);
                        savedHolder.lottieView.setVisibility(View.GONE);
                        // No size override is given, so Glide sizes the bitmap to the target view.
                        // The progress bar hides only when the bitmap is ready.
                        Glide.with(context)
                                .asBitmap()
                                .load(((CF_WithdrawType) items.get(position)).getBackground())
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        savedHolder.progressBar.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        // Returning false leaves the failure to Glide, and the
                                        // progress bar stays as it was.
                                        return false;
                                    }
                                }).into(savedHolder.bannerImage);
                    }

                    // Type rows set no text, so the background is all that a bind changes on them.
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
                        // The id comes from CF_Common.getRandomItem over the saved list of native
                        // ids. A null mainResponse throws here, the catch logs it, and the card
                        // stays visible with no new ad.
                        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(CF_Common.getRandomItem(mainResponse.getLovinNativeID()), this.context);
                        ((AdHolder) holder).nativeAdLoader = nativeAdLoader;
                        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                            @Override
                            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
                                ((AdHolder) holder).nativeAd = maxAd;

                                // Removes any earlier ad view so that only the new one sits in the
                                // slot. The cast needs adLayout's layout params to be
                                // FrameLayout.LayoutParams.
                                adLayout.removeAllViews();
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adLayout.getLayoutParams();
                                // The height is the dim_300 dimension in pixels, the width fills
                                // the parent, and dim_10 pads all four sides.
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
                                // Hides only the card. The next bind sets both the card and
                                // adLayout visible again.
                                cardView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNativeAdClicked(MaxAd maxAd) {

                            }
                        });
                        nativeAdLoader.loadAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        } catch (Exception e) {
            // Exceptions from the bind, including cast failures, are logged, and the row is left
            // partly bound.
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Entries without a type are native ad slots
        if (((CF_WithdrawType) items.get(position)).getType()==null) {
            // 2 marks an ad slot and 0 a type row. A null element throws NullPointerException
            // here, outside any try.
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public final int getItemCount() {
        // Ad slots count too, as they are entries of items.
        return this.items.size();
    }

    /**
     * Holds the views of one type row, found once at inflation, and makes the whole row clickable.
     */
    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final LottieAnimationView smallIcon;
        public final ProgressBar progressBar;
        public final ImageView bannerImage;
        public final LottieAnimationView lottieView;

        public SavedHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
            smallIcon = view.findViewById(R.id.ltSmallIcon);
            bannerImage = view.findViewById(R.id.ivBanner);
            lottieView = view.findViewById(R.id.ivLottieView);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // The position counts ad entries too, so it indexes items directly: with an ad first,
            // the second row reports 1.
            clickListener.onItemClick(getLayoutPosition());
        }

    }

    //Ad Holders

    public class AdHolder extends RecyclerView.ViewHolder {

        public final FrameLayout adLayout;
        public final CardView cardView;
        /**
         * Set during a bind, then destroyed and cleared when the holder is next bound.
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
     * Given to the constructor by the hosting screen to handle taps on type rows.
     */
    public interface ClickListener {
        void onItemClick(int pos);
    }
}
