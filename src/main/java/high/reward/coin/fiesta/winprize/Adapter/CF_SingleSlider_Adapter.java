package high.reward.coin.fiesta.winprize.Adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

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
            clickListener.gridItemClick(view, getLayoutPosition());
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layout = twoGrid ? R.layout.item_home_two_grid : R.layout.item_home_single_slider;
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CF_Item_HomeData item = items.get(position);
        holder.progressBar.setVisibility(View.VISIBLE);

        String url = !CF_Common.isBlank(item.getJsonImage()) ? item.getJsonImage() : item.getImage();
        if (CF_Common.isBlank(url)) {
            holder.bannerImage.setVisibility(View.GONE);
            holder.lottieView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        } else if (url.contains(".json")) {
            holder.bannerImage.setVisibility(View.GONE);
            holder.lottieView.setVisibility(View.VISIBLE);
            CF_Common.loadLottieFromUrl(holder.lottieView, url);
            holder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.bannerImage.setVisibility(View.VISIBLE);
            holder.lottieView.setVisibility(View.GONE);
            Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.bannerImage);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
