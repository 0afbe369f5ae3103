package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_CoinHistory_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_ScanAndPayDetails extends AppCompatActivity {

    public CF_CoinHistory_Model paymentDetailsModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cf_scan_and_pay_details);
    }

    public void onApiResponse(CF_CoinHistory_Model model) {
        paymentDetailsModel = model;
    }
}
