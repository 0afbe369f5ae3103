/*
 * Runs a tap-in-sequence puzzle over a list of strings. The tapped list of adapter positions is
 * the only changing state: it decides each tile's fade on bind and the order of the final answer.
 * onTap records each new position. When the number of taps equals the item count, onTap builds the
 * answer in tap order, clears the list and rebinds every tile at full opacity. It then calls the
 * listener, so the listener always sees a reset board.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tiles of an arrange game (letters, words, numbers): the user taps them in the order they
 * belong; a tapped tile fades, and once all are tapped the listener gets them comma-separated in
 * the tapped order and the tiles start over.
 */
public class CF_TapInOrder_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the tapped strings joined by commas, in tap order.
     */
    public interface Listener {
        void onAllTapped(String answer);
    }

    public final List<String> items;
    public final int itemLayout;
    public final int textId;
    public final Listener listener;
    /**
     * Holds positions rather than strings, so equal strings on two tiles still count as two
     * separate taps. For example, with items [B, A, C], tapping positions 1, 0, 2 gives "A,B,C".
     */
    public final List<Integer> tapped = new ArrayList<>();

    public CF_TapInOrder_Adapter(List<String> items, int itemLayout, int textId, Listener listener) {
        this.items = items;
        this.itemLayout = itemLayout;
        this.textId = textId;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(textId)).setText(items.get(position));
        // Reapplied on every bind so that a recycled view never keeps the fade of another
        // position.
        holder.itemView.setAlpha(tapped.contains(position) ? 0.3f : 1f);
        // The position is read when the tap happens, not when the tile is bound, so it is still
        // correct after items move.
        holder.itemView.setOnClickListener(v -> onTap(holder.getBindingAdapterPosition(), v));
    }

    private void onTap(int position, View tile) {
        // Ignores a second tap on the same tile and taps on a holder that no longer has a
        // position.
        if (position == RecyclerView.NO_POSITION || tapped.contains(position))
            return;
        tapped.add(position);
        tile.setAlpha(0.3f);
        // With an empty list there are no tiles to tap, so this branch never runs.
        if (tapped.size() == items.size()) {
            List<String> answer = new ArrayList<>();
            for (int i : tapped)
                answer.add(items.get(i));
            // Cleared before notifyDataSetChanged, so the rebind sees no taps and sets every alpha
            // back to 1.
            tapped.clear();
            notifyDataSetChanged();
            listener.onAllTapped(String.join(",", answer));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
