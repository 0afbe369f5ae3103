/*
 * Shows FAQ questions that expand to reveal their answers. Questions sit in parents, and expanded
 * holds one open flag per question at the same index. rows is a flat list built from the two: each
 * question, followed by its answers when open. A header tap flips that question's flag, rebuilds
 * rows and redraws the list, and binding reads the same flags to turn the arrow.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Activity.CF_QAHelp;
import high.reward.coin.fiesta.winprize.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable FAQ list: one header row per question; tapping a header shows or hides its answer
 * rows right below it. All questions start collapsed.
 */
public class CF_QA_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CHILD = 1;

    public final CF_QAHelp activity;
    public final List<QAHelpParentView> parents;
    /**
     * expanded[i] belongs to parents.get(i); its size is fixed in the constructor, so parents must
     * keep its size afterwards.
     */
    public final boolean[] expanded;
    /**
     * The rows as shown: a QAHelpParentView for a header, a QAHelpChildView for an answer line.
     */
    public final List<Object> rows = new ArrayList<>();

    public CF_QA_Adapter(CF_QAHelp activity, List<QAHelpParentView> parents) {
        this.activity = activity;
        this.parents = parents;
        this.expanded = new boolean[parents.size()];
        // All flags start false, so the first rows are exactly the questions.
        buildRows();
    }

    /**
     * Example: parents A with two answers and B with one, and only B open, give rows [A, B, b1],
     * so three rows.
     */
    private void buildRows() {
        rows.clear();
        for (int i = 0; i < parents.size(); i++) {
            rows.add(parents.get(i));
            if (expanded[i]) {
                rows.addAll(parents.get(i).children);
            }
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView questionView;
        public final ImageView arrowView;

        public HeaderHolder(View view) {
            super(view);
            questionView = view.findViewById(R.id.tvQuestion);
            arrowView = view.findViewById(R.id.ivArrow);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // During a layout change the holder may have no adapter position; such a tap is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // indexOf returns the first parent equal to the row. rows holds the parent objects
            // themselves, so this is the tapped question unless an earlier parent is equal to it.
            int index = parents.indexOf(rows.get(position));
            expanded[index] = !expanded[index];
            buildRows();
            // The whole set is redrawn because opening or closing a question changes the row count
            // and shifts every later position.
            notifyDataSetChanged();
        }
    }

    public class ChildHolder extends RecyclerView.ViewHolder {
        public final TextView answerView;

        public ChildHolder(View view) {
            super(view);
            answerView = view.findViewById(R.id.tvAnswer);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The row's class picks the holder type: a question row gets a header, any other row an
        // answer.
        return rows.get(position) instanceof QAHelpParentView ? TYPE_HEADER : TYPE_CHILD;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_help_qa_header, viewGroup, false));
        }
        return new ChildHolder(inflater.inflate(R.layout.item_help_qa_child, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            // The arrow turns 180 degrees while the question is open and back to 0 when it is
            // closed, following its flag.
            QAHelpParentView parent = (QAHelpParentView) rows.get(position);
            ((HeaderHolder) holder).questionView.setText(parent.question);
            ((HeaderHolder) holder).arrowView.setRotation(expanded[parents.indexOf(parent)] ? 180F : 0F);
        } else {
            ((ChildHolder) holder).answerView.setText(((QAHelpChildView) rows.get(position)).text);
        }
    }

    @Override
    public final int getItemCount() {
        return rows.size();
    }
}
