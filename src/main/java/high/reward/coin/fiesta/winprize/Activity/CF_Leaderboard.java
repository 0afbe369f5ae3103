/*
 * Requests leaderboard data with CF_GetLeaderboardItem, and showLeaderboard renders the reply. It
 * writes the user's rank line in the header and sets an anonymous RecyclerView adapter over the
 * returned rank list. Each callback installs a new layout manager and adapter, so a later reply
 * replaces the whole list.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Async.CF_GetLeaderboardItem;
import high.reward.coin.fiesta.winprize.Models.CF_Leaderboard_Model;
import high.reward.coin.fiesta.winprize.R;

import java.util.List;

/**
 * The leaderboard: the user's rank, then every ranked user with their coins.
 */
public class CF_Leaderboard extends AppCompatActivity {

    public CF_Leaderboard_Model leaderboardModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        new CF_GetLeaderboardItem(this);
    }

    public void showLeaderboard(CF_Leaderboard_Model model) {
        leaderboardModel = model;
        ((TextView) findViewById(R.id.tvYourRank)).setText(model.getYourRank() == null ? "" : "Your rank: " + model.getYourRank());
        // The adapter captures this list, and it may be null. getItemCount then reports 0 so the
        // list stays empty.
        List<CF_Leaderboard_Model.Rank> ranks = model.getData();
        RecyclerView list = findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each
                // inflated row. Its views are looked up again on every bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playtime_leaderboard, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Each row shows rank, first name and points with a " Coins" suffix; 1500 points
                // read "1500 Coins".
                View row = holder.itemView;
                ((TextView) row.findViewById(R.id.tvNumber)).setText(ranks.get(position).getRank());
                ((TextView) row.findViewById(R.id.tvName)).setText(ranks.get(position).getFirstName());
                ((TextView) row.findViewById(R.id.tvPoints)).setText(ranks.get(position).getPoints() + " Coins");
            }

            @Override
            public int getItemCount() {
                return ranks == null ? 0 : ranks.size();
            }
        });
    }
}
