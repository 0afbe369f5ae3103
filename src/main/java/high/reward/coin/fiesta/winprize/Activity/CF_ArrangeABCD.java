/*
 * Runs the alphabet-ordering game. onCreate starts the fetch with CF_GetAlphabetLater.
 * setAlphabetData fills a four-column grid whose adapter submits the tapped order through
 * CF_SaveAlphabetLater. onAlphabetSaved stores any earned points and shows the server's message.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Adapter.CF_TapInOrder_Adapter;
import high.reward.coin.fiesta.winprize.Async.CF_GetAlphabetLater;
import high.reward.coin.fiesta.winprize.Async.CF_SaveAlphabetLater;
import high.reward.coin.fiesta.winprize.Models.CF_Alphabet_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

/**
 * The ABCD game: the server's letters come shuffled, the user taps them in alphabetical order and
 * the order tapped is sent to the server, which credits it when it is right.
 */
public class CF_ArrangeABCD extends AppCompatActivity {

    public CF_Alphabet_Model alphabetModel;
    public CF_Alphabet_Model savedAlphabetModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_abcd);
        // Only the task is built and its reference is not kept; the grid stays empty until
        // setAlphabetData receives a model.
        new CF_GetAlphabetLater(this);
    }

    public void setAlphabetData(CF_Alphabet_Model model) {
        alphabetModel = model;
        ((TextView) findViewById(R.id.tvPoints)).setText(model.getPoints() + " coins");
        RecyclerView letters = findViewById(R.id.rvAlphabet);
        letters.setLayoutManager(new GridLayoutManager(this, 4));
        // Each answer the adapter reports starts its own save request, built with this activity
        // and the tapped order.
        letters.setAdapter(new CF_TapInOrder_Adapter(model.getData(), R.layout.item_alphabetlater, R.id.tvAlphabet, answer -> new CF_SaveAlphabetLater(this, answer)));
    }

    public void onAlphabetSaved(CF_Alphabet_Model model) {
        savedAlphabetModel = model;
        // A blank value leaves the stored EarnedPoints unchanged. Otherwise the server's figure
        // replaces the stored one rather than being added to it.
        if (!CF_Common.isBlank(model.getEarningPoint()))
            CF_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
        CF_Common.showMessagePopup(this, getString(R.string.app_name), model.getMessage(), true);
    }
}
