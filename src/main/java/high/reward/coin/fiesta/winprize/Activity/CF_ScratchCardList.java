/*
 * Loads the cards with CF_GetScratchCard_Async into a two-column grid. setScratchCardData builds a
 * new adapter from each reply with its scratched and unscratched images. Tapping the card in a
 * card's dialog closes the dialog and sends CF_SaveScratchCards_Async with that card's points and
 * id. onScratchCardSaved shows the new earning point and message, then fetches the list again, so
 * the grid is rebuilt from the fresh reply.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Adapter.CF_ScratchCards_Adapter;
import high.reward.coin.fiesta.winprize.Async.CF_GetScratchCard_Async;
import high.reward.coin.fiesta.winprize.Async.CF_SaveScratchCards_Async;
import high.reward.coin.fiesta.winprize.Models.CF_ScratchCard_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.ArrayList;

/**
 * The scratch cards, scratched ones with their coins. A tap opens the card; scratching it saves the card, which
 * credits its coins once, and reloads the list.
 */
public class CF_ScratchCardList extends AppCompatActivity {

    public CF_ScratchCard_Model scratchCardModel;
    public CF_ScratchCard_Model savedScratchCardModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card_list);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((RecyclerView) findViewById(R.id.rvScratchCardList)).setLayoutManager(new GridLayoutManager(this, 2));
        new CF_GetScratchCard_Async(this);
    }

    public void setScratchCardData(CF_ScratchCard_Model model) {
        scratchCardModel = model;
        CF_Common.showEarnedPoints(findViewById(R.id.tvWalletPoints), model.getEarningPoint());
        // Copied into a new list that both the adapter and the click lambda use, so a position
        // maps to the same card in both.
        ArrayList<high.reward.coin.fiesta.winprize.Models.CF_ScratchCardList> cards = new ArrayList<>(model.getData());
        ((RecyclerView) findViewById(R.id.rvScratchCardList)).setAdapter(new CF_ScratchCards_Adapter(cards, this,
                model.getScratchedImage(), model.getUnscratchedImage(), position -> showScratchCard(cards.get(position))));
    }

    private void showScratchCard(high.reward.coin.fiesta.winprize.Models.CF_ScratchCardList card) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_scratch_card);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(card.getTaskTitle());
        dialog.findViewById(R.id.scratchCard).setOnClickListener(v -> {
            // The dialog is dismissed before the save starts, so the same dialog cannot send a
            // second save.
            dialog.dismiss();
            new CF_SaveScratchCards_Async(this, card.getScratchCardPoints(), card.getId());
        });
        dialog.show();
    }

    public void onScratchCardSaved(CF_ScratchCard_Model model) {
        savedScratchCardModel = model;
        CF_Common.showEarnedPoints(findViewById(R.id.tvWalletPoints), model.getEarningPoint());
        CF_Common.showMessagePopup(this, getString(R.string.app_name), model.getMessage(), false);
        // Reloads so the grid matches the server's list after the save.
        new CF_GetScratchCard_Async(this);
    }
}
