/*
 * Shows a list of scratch-card models mixed with ad slots. An item whose id is null becomes an ad
 * row filled with an AppLovin native ad. Any other item is a card that shows its title and one of
 * two images, chosen by whether it has been scratched. getItemViewType picks the type from the
 * item, onCreateViewHolder inflates the matching holder, and onBindViewHolder casts to that
 * holder. Card taps pass the holder's layout position to the ClickListener, and the image URLs and
 * ad unit ids are fixed when the adapter is built.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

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

import high.reward.coin.fiesta.winprize.Activity.CF_ScratchCardList;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.ArrayList;
import java.util.List;

public class CF_ScratchCards_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements are Models.CF_ScratchCardList. That name clashes with the imported activity class,
     * so every cast writes the model's full package name.
     */
    public final List items;
    public final Context context;
    /**
     * Image shown for cards whose isScratched value is "1".
     */
    public final String scratchedImageUrl;
    /**
     * Image shown for every other card, including those with a blank isScratched.
     */
    public final String unscratchedImageUrl;
    /**
     * Receives the adapter position of a tapped card row. Ad rows register no click handler.
     */
    public final ClickListener clickListener;
    public final CF_MainResponse mainResponse;

    /**
     * The activity passed in serves as the context for inflation, Glide and the ad loaders.
     */
    public CF_ScratchCards_Adapter(ArrayList cards, CF_ScratchCardList activity, String scratchedUrl, String unscratchedUrl, ClickListener clickListener) {
        items = cards;
        context = activity;
        this.clickListener = clickListener;
        scratchedImageUrl = scratchedUrl;
        unscratchedImageUrl = unscratchedUrl;
        // Cached home data
        mainResponse = (CF_MainResponse) MiscHelpers.loadJsonPref("HomeData", new Gson(), CF_MainResponse.class);
    }

    /**
     * Registers itself as the click handler of the whole row view, so a tap anywhere on the card
     * reaches onClick.
     */
    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final TextView wonLabel;
        public final ImageView image;
        public final TextView pointsView;
        public final ProgressBar progressBar;

        public SavedHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tvTaskName);
            wonLabel = view.findViewById(R.id.lblWon);
            image = view.findViewById(R.id.ivImage);
            pointsView = view.findViewById(R.id.tvPoints);
            progressBar = view.findViewById(R.id.probr);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition returns -1 when the holder has no position, and the listener
            // receives that value unchanged.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // Type 2 always gets an AdHolder from onCreateViewHolder, so the AdHolder casts in
            // this branch match the holder.
            if (getItemViewType(position) != 0) {
                /*Lovin ads*/
                ((AdHolder) viewHolder).adLayout.setVisibility(View.VISIBLE);
                ((AdHolder) viewHolder).cardView.setVisibility(View.VISIBLE);
                // These final locals are captured by the listener, which runs after this bind
                // returns.
                FrameLayout frameLayout = ((AdHolder) viewHolder).adLayout;
                CardView cardView = ((AdHolder) viewHolder).cardView;
                // The ad and loader of this holder's last bind are destroyed, so binds do not pile them up
                if (((AdHolder) viewHolder).nativeAd != null) ((AdHolder) viewHolder).nativeAdLoader.destroy(((AdHolder) viewHolder).nativeAd);
                // The loader is destroyed only after it has released its ad on the line above.
                if (((AdHolder) viewHolder).nativeAdLoader != null) ((AdHolder) viewHolder).nativeAdLoader.destroy();
                ((AdHolder) viewHolder).nativeAdLoader = null;
                ((AdHolder) viewHolder).nativeAd = null;
                // A failure to build or start the loader, such as null home data, is printed here
                // and leaves the ad row empty.
                try {
                    // Every bind of an ad row creates a new loader with an id from the home data's
                    // native id list, even when the holder is rebound to the same position.
                    MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(
                            CF_Common.getRandomItem(mainResponse.getLovinNativeID()), context);
                    ((AdHolder) viewHolder).nativeAdLoader = nativeAdLoader;
                    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                        @Override
                        public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                            ((AdHolder) viewHolder).nativeAd = ad;
                            /*Recycled View*/
                            frameLayout.removeAllViews();
                            // The cast expects the ad frame's parent to use FrameLayout params.
                            // Any throw here happens inside the callback, outside this method's
                            // try blocks.
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                            params.height = context.getResources().getDimensionPixelSize(R.dimen.dim_300);
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            frameLayout.setLayoutParams(params);
                            int dim = (int) context.getResources().getDimension(R.dimen.dim_10);
                            frameLayout.setPadding(dim, dim, dim, dim);
                            frameLayout.addView(nativeAdView);
                            frameLayout.setVisibility(View.VISIBLE);
                            // Shows the card again in case a failed load on an earlier bind of
                            // this holder hid it.
                            cardView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                            // Hides the whole card, not only the frame, so a failed ad leaves no
                            // empty card in the list.
                            cardView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNativeAdClicked(MaxAd ad) {
                        }
                    });
                    // The load is asynchronous, so the row stays empty until one of the callbacks
                    // above fires.
                    nativeAdLoader.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                /*Scratch cards*/
                ((SavedHolder) viewHolder).progressBar.setVisibility(View.VISIBLE);
                ((SavedHolder) viewHolder).titleView.setText(((high.reward.coin.fiesta.winprize.Models.CF_ScratchCardList) items.get(position)).getTaskTitle());
                // Only the exact string "1" counts as scratched. Blank, null or any other value
                // takes the unscratched branch, which also hides the points and the won label.
                if (!CF_Common.isBlank(((high.reward.coin.fiesta.winprize.Models.CF_ScratchCardList) items.get(position)).getIsScratched()) &&
                        ((high.reward.coin.fiesta.winprize.Models.CF_ScratchCardList) items.get(position)).getIsScratched().equals("1")) {
                    ((SavedHolder) viewHolder).pointsView.setText(((high.reward.coin.fiesta.winprize.Models.CF_ScratchCardList) items.get(position)).getScratchCardPoints() + " Coins");
                    ((SavedHolder) viewHolder).pointsView.setVisibility(View.VISIBLE);
                    ((SavedHolder) viewHolder).wonLabel.setVisibility(View.VISIBLE);
                    // The progress bar shown above stays visible until this listener hides it on
                    // success or failure. Returning false lets Glide still put the result or its
                    // error drawable into the image view.
                    Glide.with(context).load(scratchedImageUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ((SavedHolder) viewHolder).progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ((SavedHolder) viewHolder).progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(((SavedHolder) viewHolder).image);
                } else {
                    ((SavedHolder) viewHolder).pointsView.setVisibility(View.GONE);
                    ((SavedHolder) viewHolder).wonLabel.setVisibility(View.GONE);
                    // Same handling as the scratched branch, but it loads the unscratched image
                    // URL instead.
                    Glide.with(context).load(unscratchedImageUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ((SavedHolder) viewHolder).progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ((SavedHolder) viewHolder).progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(((SavedHolder) viewHolder).image);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only types 0 and 2 get a holder. getItemViewType returns nothing else, so the null result
     * below is never returned in practice.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        if (type == 0) {
            viewHolder = new SavedHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scratch_cards, parent, false));
        } else if (type == 2) {
            viewHolder = new AdHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inflate_native_ad, parent, false));
        }
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A null id marks the item as an ad slot.
        if (((high.reward.coin.fiesta.winprize.Models.CF_ScratchCardList) items.get(position)).getId() == null) {
            /*Native Ad*/
            return 2;
        }
        return 0;
    }

    public interface ClickListener {
        void onItemClick(int position);
    }

    /**
     * Keeps the loader and ad of its latest bind, so the next bind can destroy them first.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        public final FrameLayout adLayout;
        public final CardView cardView;
        public MaxNativeAdLoader nativeAdLoader;
        public MaxAd nativeAd;

        public AdHolder(View view) {
            super(view);
            adLayout = view.findViewById(R.id.adLayoutLovinMain);
            cardView = view.findViewById(R.id.cardNativeMain);
        }
    }
}
