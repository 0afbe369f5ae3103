package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_WordSorting_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_ArrangeWords extends AppCompatActivity {

    public CF_WordSorting_Model wordSortingModel;
    public CF_WordSorting_Model savedWordSortingModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_words);
    }

    public void setWordSortingData(CF_WordSorting_Model model) {
        wordSortingModel = model;
    }

    public void onWordSortingSaved(CF_WordSorting_Model model) {
        savedWordSortingModel = model;
    }
}
