/*
 * Lists a task's steps, one text row per CF_TaskOfferFootSteps, with a divider under every row
 * except the last.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Activity.CF_TaskDetails;
import high.reward.coin.fiesta.winprize.Models.CF_TaskOfferFootSteps;
import high.reward.coin.fiesta.winprize.R;

import java.util.List;

public class CF_SimpleText_Adapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Elements are cast to CF_TaskOfferFootSteps when bound, and the list size is the row count.
     */
    public final List list;

    public CF_SimpleText_Adapter(List steps, CF_TaskDetails taskDetails) {
        list = steps;
        context = taskDetails;
    }

    public class SavedHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final View divider;

        public SavedHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tvText);
            divider = view.findViewById(R.id.view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            ((SavedHolder) viewHolder).textView.setText(((CF_TaskOfferFootSteps) list.get(position)).getSteps());
            // With three steps, only position 2 hides its divider. Both branches set the
            // visibility because a holder recycled from the last row would otherwise keep its
            // divider hidden.
            if (list.size() - 1 == position) {
                ((SavedHolder) viewHolder).divider.setVisibility(View.GONE);
            } else {
                ((SavedHolder) viewHolder).divider.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Inflates with the task-details context and leaves attaching the row to RecyclerView.
        return new SavedHolder(LayoutInflater.from(context).inflate(R.layout.item_simple_text, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return list.size();
    }
}
