/*
 * Runs the sentence-ordering game. onCreate starts CF_GetWordSorting_Async. setWordSortingData
 * shows the points and lays the words out three to a row. Tapping them submits the order through
 * CF_SaveWordSorting_Async, and onWordSortingSaved keeps the reply, stores any earned points and
 * shows the message.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Adapter.CF_TapInOrder_Adapter;
import high.reward.coin.fiesta.winprize.Async.CF_GetWordSorting_Async;
import high.reward.coin.fiesta.winprize.Async.CF_SaveWordSorting_Async;
import high.reward.coin.fiesta.winprize.Models.CF_WordSorting_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

/**
 * The word game: the words of a sentence come shuffled, the user taps them in the sentence's
 * order and the order tapped is sent to the server, which credits it when it is right.
 */
public class CF_ArrangeWords extends AppCompatActivity {

    public CF_WordSorting_Model wordSortingModel;
    public CF_WordSorting_Model savedWordSortingModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_words);
        // The task reference is not kept; nothing is shown until setWordSortingData receives a
        // model.
        new CF_GetWordSorting_Async(this);
    }

    public void setWordSortingData(CF_WordSorting_Model model) {
        wordSortingModel = model;
        ((TextView) findViewById(R.id.tvPoints)).setText(model.getPoints() + " coins");
        RecyclerView words = findViewById(R.id.rvList);
        words.setLayoutManager(new GridLayoutManager(this, 3));
        // The word cells reuse the alphabet game's item layout and text view. Every answer the
        // adapter reports sends a new save request.
        words.setAdapter(new CF_TapInOrder_Adapter(model.getData(), R.layout.item_alphabetlater, R.id.tvAlphabet, answer -> new CF_SaveWordSorting_Async(this, answer)));
    }

    public void onWordSortingSaved(CF_WordSorting_Model model) {
        savedWordSortingModel = model;
        // EarnedPoints is overwritten with the server's total only when the reply carries a
        // non-blank value.
        if (!CF_Common.isBlank(model.getEarningPoint()))
            CF_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
        CF_Common.showMessagePopup(this, getString(R.string.app_name), model.getMessage(), true);
    }
}
