package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_Alphabet_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_ArrangeABCD extends AppCompatActivity {

    public CF_Alphabet_Model alphabetModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_abcd);
    }

    public void setAlphabetData(CF_Alphabet_Model model) {
        alphabetModel = model;
    }
}
