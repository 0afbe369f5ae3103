package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_ReferResponse_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_Refer extends AppCompatActivity {

    public CF_ReferResponse_Model referModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_coins);
    }

    public void setReferData(CF_ReferResponse_Model model) {
        referModel = model;
    }
}
