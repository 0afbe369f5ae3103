package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.R;

public class CF_Rewards extends AppCompatActivity {

    // The home data whose homeDialog com.valmenex.ClickActionHandler (kind 3) opens.
    public static CF_MainResponse N;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);
    }
}
