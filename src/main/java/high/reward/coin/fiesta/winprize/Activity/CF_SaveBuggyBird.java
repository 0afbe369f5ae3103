package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_Color_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_SaveBuggyBird extends AppCompatActivity {

    public CF_Color_Model savedModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_buggy_bird);
    }

    public void onApiResponse(CF_Color_Model model) {
        savedModel = model;
    }
}
