package high.reward.coin.fiesta.winprize.Adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
 * Horizontal row of round story icons with their titles ("iconlist" home section). The icon is the
 * item's json image played as Lottie, or else its icon loaded with Glide; taps go to the listener
 * with the tapped view and its position.
 */
public class CF_StoryList extends RecyclerView.Adapter<CF_StoryList.ViewHolder> {
    public final MainActivity activity;
    public final List<CF_Item_HomeData> items;
    public final GridItemClickListener clickListener;

    public CF_StoryList(MainActivity activity, List<CF_Item_HomeData> items, GridItemClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final LottieAnimationView lottieView;
        public final ProgressBar progressBar;
        public final TextView titleView;

        public ViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.ivIcon);
            lottieView = view.findViewById(R.id.ivLottie);
            progressBar = view.findViewById(R.id.probr);
            titleView = view.findViewById(R.id.txtTitleStory);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            clickListener.gridItemClick(view, getLayoutPosition());
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_story_list, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CF_Item_HomeData item = items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.progressBar.setVisibility(View.VISIBLE);

        String url = !CF_Common.isBlank(item.getJsonImage()) ? item.getJsonImage() : item.getIcon();
        if (CF_Common.isBlank(url)) {
            holder.iconView.setVisibility(View.GONE);
            holder.lottieView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        } else if (url.contains(".json")) {
            holder.iconView.setVisibility(View.GONE);
            holder.lottieView.setVisibility(View.VISIBLE);
            CF_Common.loadLottieFromUrl(holder.lottieView, url);
            holder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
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
            }).into(holder.iconView);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
