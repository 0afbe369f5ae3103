/*
 * Binds the daily target rows, showing only each target's title. A click listener on the whole row
 * reports the tapped view and its layout position to the shared GridItemClickListener. The
 * listener must look the target up in the same list this adapter shows.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Activity.GridItemClickListener;
import high.reward.coin.fiesta.winprize.Activity.MainActivity;
import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeDataList;
import high.reward.coin.fiesta.winprize.R;

import java.util.List;

/**
 * Rows of the "daily_target" home section, one per target of the day with its title; taps go to
 * the listener with the tapped view and its position.
 */
public class CF_DailyTarget extends RecyclerView.Adapter<CF_DailyTarget.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller's list and this adapter stay the same list.
     */
    public final List<CF_Item_HomeDataList.DailyTargetList> items;
    public final MainActivity activity;
    public final GridItemClickListener clickListener;

    public CF_DailyTarget(List<CF_Item_HomeDataList.DailyTargetList> items, MainActivity activity, GridItemClickListener clickListener) {
        this.items = items;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;

        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txtTitle);
            // The whole row is the tap target, not only the title.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // getLayoutPosition is the row's position as currently laid out, which is the index
            // into the caller's target list.
            clickListener.gridItemClick(view, getLayoutPosition());
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are inflated from the parent's context without attaching, as RecyclerView requires.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_daily_milestone, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getTitle());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
