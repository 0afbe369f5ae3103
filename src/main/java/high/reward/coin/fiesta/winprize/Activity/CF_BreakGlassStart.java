package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_CanonGame_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_BreakGlassStart extends AppCompatActivity {

    public CF_CanonGame_Model canonGameModel;
    public CF_CanonGame_Model savedCanonGameModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_glass_start);
    }

    public void setCanonGameData(CF_CanonGame_Model model) {
        canonGameModel = model;
    }

    public void onApiResponse(CF_CanonGame_Model model) {
        savedCanonGameModel = model;
    }
}
