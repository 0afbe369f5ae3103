/*
 * Feeds a grid of CF_Item_HomeData tiles inflated from item_home_grid, where each tile is only an
 * icon with a loading spinner. On each bind, the tile's URL is the item's json image if that is
 * present, otherwise its plain image. A URL containing ".json" is played through Lottie and any
 * other URL is loaded through Glide. With neither field set, every view in the tile is hidden.
 * Taps go to the ClickListener as the tile's layout position.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.app.Activity;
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

import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeData;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.List;

public class CF_HomeGrid extends RecyclerView.Adapter<CF_HomeGrid.ViewHolder> {
    public final Activity activity;
    public final List<CF_Item_HomeData> items;
    public final ClickListener clickListener;

    public interface ClickListener {
        void onItemClick(int position);
    }

    public CF_HomeGrid(Activity activity, List<CF_Item_HomeData> items, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.activity = activity;
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final LottieAnimationView lottieView;
        public final ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);

            lottieView = view.findViewById(R.id.ivLottie);
            iconView = view.findViewById(R.id.ivIcon);
            progressBar = view.findViewById(R.id.progressBar);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Passes the layout position, which is NO_POSITION (-1) if the tile is not currently
            // laid out.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_grid, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The spinner is shown first on every bind. The Lottie branch and the empty branch hide it
        // straight away, and the Glide branch hides it once the image is ready.
        viewHolder.progressBar.setVisibility(View.VISIBLE);

        // Prefer the Lottie json image, fall back to the plain image
        String url = null;
        // The field a URL comes from doesn't choose the loader; only the URL text does. For
        // example, jsonImage "a.json" with image "b.png" uses a.json, a blank jsonImage uses
        // b.png, and both blank leave url null.
        if(!CF_Common.isBlank(items.get(position).getJsonImage())) {
            url = items.get(position).getJsonImage();
        } else if(!CF_Common.isBlank(items.get(position).getImage())) {
            url = items.get(position).getImage();
        }

        if (url != null) {

            // A jsonImage without ".json" in it, such as "x.gif", is loaded by Glide. A plain
            // image URL that does contain ".json" is played by Lottie.
            if (url.contains(".json")) {
                viewHolder.iconView.setVisibility(View.GONE);
                viewHolder.lottieView.setVisibility(View.VISIBLE);
                CF_Common.loadLottieFromUrl(viewHolder.lottieView, url);
                viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                viewHolder.progressBar.setVisibility(View.GONE);
            } else {
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.lottieView.setVisibility(View.GONE);

                // No override size is set, so Glide sizes the image to iconView's laid-out
                // dimensions. Returning false lets Glide go on to set the result on the view.
                Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        viewHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(viewHolder.iconView);
            }
        } else {
            // Both icon views are hidden so that a recycled tile doesn't keep the previous item's
            // picture.
            viewHolder.iconView.setVisibility(View.GONE);
            viewHolder.lottieView.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
