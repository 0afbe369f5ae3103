/*
 * Binds the banner cells of two home sections. The twoGrid flag picks one cell layout for the
 * whole adapter: the two-per-row grid cell or the full-width slider cell. Each cell's source is
 * the item's JSON image when it is not blank, otherwise its image, shown through
 * CF_Common.showImageOrLottie. A click on the whole cell reports the view and its layout position
 * to the shared GridItemClickListener.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import high.reward.coin.fiesta.winprize.Activity.GridItemClickListener;
import high.reward.coin.fiesta.winprize.Activity.MainActivity;
import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeData;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.List;

/**
 * Banner cells of the "twogrid" (two per row, twoGrid true) and "singleslider" (one full-width
 * banner per row) home sections. The banner is the item's json image played as Lottie, or else
 * its image loaded with Glide; taps go to the listener with the tapped view and its position.
 */
public class CF_SingleSlider_Adapter extends RecyclerView.Adapter<CF_SingleSlider_Adapter.ViewHolder> {
    public final MainActivity activity;
    public final List<CF_Item_HomeData> items;
    /**
     * Fixed per adapter, so every cell uses the same layout and there is only one view type.
     */
    public final boolean twoGrid;
    public final GridItemClickListener clickListener;

    public CF_SingleSlider_Adapter(MainActivity activity, List<CF_Item_HomeData> items, boolean twoGrid, GridItemClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.twoGrid = twoGrid;
        this.clickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView bannerImage;
        public final LottieAnimationView lottieView;
        public final ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            bannerImage = view.findViewById(R.id.ivBanner);
            lottieView = view.findViewById(R.id.ivLottieView);
            progressBar = view.findViewById(R.id.probr);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The position indexes items, so the listener must read the same list to find the
            // tapped banner.
            clickListener.gridItemClick(view, getLayoutPosition());
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The flag is read when each holder is created; cells of one adapter never mix layouts.
        int layout = twoGrid ? R.layout.item_home_two_grid : R.layout.item_home_single_slider;
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CF_Item_HomeData item = items.get(position);
        // The fallback here is the item's image, not its icon as in the quick tasks section. For
        // example, a blank JSON image shows the image url.
        String url = !CF_Common.isBlank(item.getJsonImage()) ? item.getJsonImage() : item.getImage();
        // The banner image view, the Lottie view and the progress bar go to the helper, which
        // chooses how the source is shown.
        CF_Common.showImageOrLottie(activity, url, holder.bannerImage, holder.lottieView, holder.progressBar);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
