package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_CoinHistory_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_CoinsHistory extends AppCompatActivity {

    public CF_CoinHistory_Model historyModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins_history);
    }

    public void setHistoryData(CF_CoinHistory_Model model) {
        historyModel = model;
    }
}
