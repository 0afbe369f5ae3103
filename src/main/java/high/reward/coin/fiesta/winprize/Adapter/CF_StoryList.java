/*
 * Fills a horizontal RecyclerView with one story tile per CF_Item_HomeData. Each bind sets the
 * title and passes a single image address to CF_Common.showImageOrLottie, which shows it in the
 * ImageView or the Lottie view and uses the progress bar. The adapter keeps a reference to the
 * caller's list rather than a copy, so the caller must notify the adapter after changing that
 * list. Every holder forwards taps on its whole row, with the row's position, to the one shared
 * GridItemClickListener, which must map that position back into the same list.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
 * Horizontal row of round story icons with their titles ("iconlist" home section). The icon is the
 * item's json image played as Lottie, or else its icon loaded with Glide; taps go to the listener
 * with the tapped view and its position.
 */
public class CF_StoryList extends RecyclerView.Adapter<CF_StoryList.ViewHolder> {
    /**
     * Passed as the context for image loading on every bind.
     */
    public final MainActivity activity;
    public final List<CF_Item_HomeData> items;
    public final GridItemClickListener clickListener;

    public CF_StoryList(MainActivity activity, List<CF_Item_HomeData> items, GridItemClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * Non-static so that onClick can reach the adapter's clickListener.
     */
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
            // The whole row is the tap target, not just the icon.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The layout position is the position as drawn on screen, and it can lag the data
            // position while an update is pending. The listener receives it without a check.
            clickListener.gridItemClick(view, getLayoutPosition());
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_story_list, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CF_Item_HomeData item = items.get(position);
        holder.titleView.setText(item.getTitle());
        // The json image wins whenever it is not blank, even if an icon is also set. When isBlank
        // reports the json image blank, the icon address is shown instead.
        String url = !CF_Common.isBlank(item.getJsonImage()) ? item.getJsonImage() : item.getIcon();
        CF_Common.showImageOrLottie(activity, url, holder.iconView, holder.lottieView, holder.progressBar);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
