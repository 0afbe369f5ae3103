/*
 * Binds wallet entries into coin history rows. Each row shows the entry's name built from first
 * and last name, its settled amount with a " Coins" suffix, and its entry date formatted by
 * CF_Common. Missing values leave the matching field empty instead of showing "null".
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Models.CF_Item_WalletList;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.ArrayList;
import java.util.List;

/**
 * Coin history rows (category "13" refer income, "27" finished milestones, or the whole history of
 * CF_CoinsHistory): the name, the settled coins and the entry date of each wallet entry.
 */
public class CF_CoinsHistory_Adapter extends RecyclerView.Adapter<CF_CoinsHistory_Adapter.SavedHolder> {
    /**
     * Raw list; each element is cast to CF_Item_WalletList when bound, so an element of another
     * type throws ClassCastException.
     */
    public final List items;
    public final Context context;
    public final String category;

    public CF_CoinsHistory_Adapter(ArrayList items, FragmentActivity activity, String category) {
        this.items = items;
        // The activity serves as the context used for inflating rows.
        this.context = activity;
        this.category = category;
    }

    public class SavedHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView settleAmount;
        public final TextView date;

        public SavedHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txtTitle);
            settleAmount = view.findViewById(R.id.txtSettleAmt);
            date = view.findViewById(R.id.txtDate);
        }
    }

    @Override
    public final SavedHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SavedHolder(LayoutInflater.from(context).inflate(R.layout.item_coins_history, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(SavedHolder holder, int position) {
        CF_Item_WalletList item = (CF_Item_WalletList) items.get(position);
        // First and last name, joined with a space when both are there
        String name = item.getFirstName() != null ? item.getFirstName() : "";
        if (!CF_Common.isBlank(item.getLastName())) {
            name = name.isEmpty() ? item.getLastName() : name + " " + item.getLastName();
        }
        holder.title.setText(name);
        // A null settle amount shows nothing rather than "null Coins".
        holder.settleAmount.setText(item.getSettleAmount() != null ? item.getSettleAmount() + " Coins" : "");
        // Only a non-null date is passed to formatDateTime; a null date leaves the field empty.
        holder.date.setText(item.getEntryDate() != null ? CF_Common.formatDateTime(item.getEntryDate()) : "");
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
