package high.reward.coin.fiesta.winprize.Activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_Giveaway_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_Scan extends AppCompatActivity {

    public static int y;

    // Set once a decoded QR text has gone to validation (com.valmenex.ListenerDispatcher).
    public boolean s;
    public CF_Giveaway_Model upiModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cf_scan);
    }

    public void onUpiValidated(CF_Giveaway_Model model) {
        upiModel = model;
    }

    public static void onDialogButtonClick(CF_Scan activity, Dialog dialog) {
        dialog.dismiss();
    }
}
