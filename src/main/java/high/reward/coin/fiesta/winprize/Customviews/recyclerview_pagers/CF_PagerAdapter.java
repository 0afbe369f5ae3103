/*
 * Binds home slider items into a pager row. Each element is cast to CF_Item_HomeSlider, and its
 * image string picks the view: a string containing ".json" plays as a looping Lottie animation,
 * and anything else is loaded into the ImageView by Glide with disk caching. A progress bar covers
 * the slot until a Glide image is ready. A click reports the holder's adapter position to the
 * optional listener.
 */
package high.reward.coin.fiesta.winprize.Customviews.recyclerview_pagers;

import android.content.Context;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeSlider;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.ArrayList;
import java.util.List;

public class CF_PagerAdapter extends RecyclerView.Adapter<CF_PagerAdapter.ViewHolder> {


    /**
     * This is a raw List. Any element that is not a CF_Item_HomeSlider makes the cast in
     * onBindViewHolder throw; the exception is printed there and the loader stays visible.
     */
    public final List items;

    public OnItemClickListener onItemClickListener;

    public final Context context;
    public CF_PagerAdapter(Context context, ArrayList items) {
        // The list is stored as passed, so later changes to it must be announced with the
        // adapter's notify calls.
        this.items = items; this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        return new ViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_home_image_slider, parent, false ));
    }

    @Override
    public void onBindViewHolder( final ViewHolder holder, int position ) {
        try {
            // Holders are recycled, so the loader is shown again on every bind, even if an earlier
            // item had hidden it.
            holder.probrLoder.setVisibility(View.VISIBLE);
            // The match is a substring test anywhere in the string, so "anim.json?v=1" also counts
            // as an animation.
            if(((CF_Item_HomeSlider)items.get(position)).getImage().contains(".json")){
                // Both views get an explicit visibility in each branch, so a recycled holder
                // switching between image and animation never shows both.
                holder.imgBanner.setVisibility(View.GONE);
                holder.ivLottie.setVisibility(View.VISIBLE);
                CF_Common.loadLottieFromUrl(holder.ivLottie, ((CF_Item_HomeSlider )items.get(position)).getImage());
                holder.ivLottie.setRepeatCount(LottieDrawable.INFINITE);
                // For animations the loader is hidden right after the load is started, not when
                // the animation finishes loading.
                holder.probrLoder.setVisibility(View.GONE);
            }else{
                holder.imgBanner.setVisibility(View.VISIBLE);
                holder.ivLottie.setVisibility(View.GONE);
                // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on
                // disk, so re-binding the same URL avoids another download.
                RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
                Glide.with(context)
                        .load(((CF_Item_HomeSlider )items.get(position)).getImage())
                        .apply(requestOptions)
                        .listener(
                                new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false leaves the failure to Glide's own
                                        // handling of the target. The loader is not hidden on
                                        // failure.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // Returning false after hiding the loader lets Glide still
                                        // put the drawable into imgBanner.
                                        holder.probrLoder.setVisibility(View.GONE);
                                        return false;
                                    }
                                }
                        )
                        .into(holder.imgBanner);
            }
        } catch (Exception e) {
            // Any exception in binding is printed and swallowed, leaving the holder as far as it
            // got.
            e.printStackTrace();
        }

    }



    @Override
    public void onViewAttachedToWindow(final ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }



    @Override
    public void onAttachedToRecyclerView( RecyclerView recyclerView ) {
        super.onAttachedToRecyclerView( recyclerView );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imgBanner;
        public final ProgressBar probrLoder;
        public final LottieAnimationView ivLottie;

        public ViewHolder(      View v      )                {
            super( v );
            imgBanner = v.findViewById( R.id.imgBanner );
            probrLoder=v.findViewById( R.id.probrLoder );
            ivLottie= v.findViewById( R.id.ivLottie );
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // getAdapterPosition can be NO_POSITION (−1) while the item is being
                        // removed, and that value is passed on unchanged.
                        onItemClickListener.onItemClick( getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
