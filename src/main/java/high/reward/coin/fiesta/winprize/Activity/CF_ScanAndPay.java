package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_FinalWithdrawPointsResponse_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_ScanAndPay extends AppCompatActivity {

    public CF_FinalWithdrawPointsResponse_Model scanAndPayModel;
    public CF_FinalWithdrawPointsResponse_Model paymentStatusModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cf_scan_and_pay);
    }

    public void onScanAndPayResponse(CF_FinalWithdrawPointsResponse_Model model) {
        scanAndPayModel = model;
    }

    public void handleResult(CF_FinalWithdrawPointsResponse_Model model) {
        paymentStatusModel = model;
    }
}
