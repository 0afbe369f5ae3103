/*
 * Binds the quick task rows, each showing a title, a points text and an icon. The icon source is
 * the item's JSON image when it is not blank, otherwise its icon. CF_Common.showImageOrLottie
 * shows that source in the image or Lottie view with a progress bar. A click on the whole row
 * reports the view and its layout position to the shared GridItemClickListener.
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

import high.reward.coin.fiesta.winprize.Activity.GridItemClickListener;
import high.reward.coin.fiesta.winprize.Activity.MainActivity;
import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeData;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.List;

/**
 * Rows of the "Quicktask" home section: icon, title and points of each task. MainActivity reads
 * items back by position to save the task the user returns from; taps go to the listener with the
 * tapped view and its position.
 */
public class CF_QuickTasks extends RecyclerView.Adapter<CF_QuickTasks.ViewHolder> {
    /**
     * Held by reference, so MainActivity reading items by position sees the same tasks this
     * adapter shows.
     */
    public final List<CF_Item_HomeData> items;
    /**
     * Passed to showImageOrLottie as the context for loading icons.
     */
    public final MainActivity activity;
    public final GridItemClickListener clickListener;

    public CF_QuickTasks(List<CF_Item_HomeData> items, MainActivity activity, GridItemClickListener clickListener) {
        this.items = items;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final LottieAnimationView lottieView;
        public final ProgressBar progressBar;
        public final TextView titleView;
        public final TextView pointsView;

        public ViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.ivIcon);
            lottieView = view.findViewById(R.id.ivLottie);
            progressBar = view.findViewById(R.id.probr);
            titleView = view.findViewById(R.id.txtTitle);
            pointsView = view.findViewById(R.id.txtPoints);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            clickListener.gridItemClick(view, getLayoutPosition());
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quick_tasks, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CF_Item_HomeData item = items.get(position);
        holder.titleView.setText(item.getTitle());
        // The points text is shown as given, with no suffix added.
        holder.pointsView.setText(item.getPoints());
        // Example: a JSON image set to "a.json" is used as the source; a blank one falls back to
        // the icon.
        String url = !CF_Common.isBlank(item.getJsonImage()) ? item.getJsonImage() : item.getIcon();
        // The image view, the Lottie view and the progress bar all go to the helper, which chooses
        // how the source is shown.
        CF_Common.showImageOrLottie(activity, url, holder.iconView, holder.lottieView, holder.progressBar);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
