package high.reward.coin.fiesta.winprize.Activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_Giveaway_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_GiveawayGift extends AppCompatActivity {

    public CF_Giveaway_Model giveawayModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giveaway_gift);
    }

    public void showGiveaway(CF_Giveaway_Model model) {
        giveawayModel = model;
    }

    public static void onDialogButtonClick(CF_GiveawayGift activity, Dialog dialog) {
        dialog.dismiss();
    }
}
