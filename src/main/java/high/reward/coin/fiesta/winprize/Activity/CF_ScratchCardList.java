package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_ScratchCard_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_ScratchCardList extends AppCompatActivity {

    public CF_ScratchCard_Model scratchCardModel;
    public CF_ScratchCard_Model savedScratchCardModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card_list);
    }

    public void setScratchCardData(CF_ScratchCard_Model model) {
        scratchCardModel = model;
    }

    public void onScratchCardSaved(CF_ScratchCard_Model model) {
        savedScratchCardModel = model;
    }
}
