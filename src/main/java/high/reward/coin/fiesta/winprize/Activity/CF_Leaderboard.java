package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_Leaderboard_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_Leaderboard extends AppCompatActivity {

    public CF_Leaderboard_Model leaderboardModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
    }

    public void showLeaderboard(CF_Leaderboard_Model model) {
        leaderboardModel = model;
    }
}
