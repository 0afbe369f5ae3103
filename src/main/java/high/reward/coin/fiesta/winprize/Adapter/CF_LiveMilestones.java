/*
 * Binds the live milestone rows. Each row shows the milestone's title on a card tinted with the
 * section's single background colour string. A click on the whole row sends the tapped view and
 * its layout position to the shared GridItemClickListener.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Activity.GridItemClickListener;
import high.reward.coin.fiesta.winprize.Activity.MainActivity;
import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeDataList;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.List;

/**
 * Rows of the "live_milestones" home section: each milestone's title on a card in the section's
 * icon background colour; taps go to the listener with the tapped view and its position.
 */
public class CF_LiveMilestones extends RecyclerView.Adapter<CF_LiveMilestones.ViewHolder> {
    public final List<CF_Item_HomeDataList.MilestoneData> items;
    public final MainActivity activity;
    /**
     * One colour string for the whole section, applied to every card alike.
     */
    public final String iconBGColor;
    public final GridItemClickListener clickListener;

    public CF_LiveMilestones(List<CF_Item_HomeDataList.MilestoneData> items, MainActivity activity, String iconBGColor, GridItemClickListener clickListener) {
        this.items = items;
        this.activity = activity;
        this.iconBGColor = iconBGColor;
        this.clickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CardView contentCard;
        public final TextView titleView;

        public ViewHolder(View view) {
            super(view);
            contentCard = view.findViewById(R.id.cardContent);
            titleView = view.findViewById(R.id.txtTitle);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The position is an index into items, the caller's milestone list.
            clickListener.gridItemClick(view, getLayoutPosition());
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_milestones, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getTitle());
        // Color.parseColor throws on a string it cannot read, such as "blue1". The catch keeps the
        // row showing its title with the card's layout colour. A valid value such as "#FF5722"
        // tints the card; a blank value skips parsing.
        try {
            if (!CF_Common.isBlank(iconBGColor)) {
                holder.contentCard.setCardBackgroundColor(Color.parseColor(iconBGColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
