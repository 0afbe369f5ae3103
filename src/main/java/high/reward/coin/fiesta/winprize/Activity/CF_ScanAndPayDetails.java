/*
 * Starts CF_PaymentDetails_Async with the "referId" extra as soon as the screen is created.
 * onApiResponse keeps the reply, shows first and last name joined by a space, the entry date
 * formatted by CF_Common.formatDateTime, and the message.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Async.CF_PaymentDetails_Async;
import high.reward.coin.fiesta.winprize.Models.CF_CoinHistory_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

/** The details of one scan-and-pay request (extra "referId"): who made it, when, and its status. */
public class CF_ScanAndPayDetails extends AppCompatActivity {

    public CF_CoinHistory_Model paymentDetailsModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cf_scan_and_pay_details);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        // A missing extra passes null on to the request.
        new CF_PaymentDetails_Async(this, getIntent().getStringExtra("referId"));
    }

    public void onApiResponse(CF_CoinHistory_Model model) {
        paymentDetailsModel = model;
        ((TextView) findViewById(R.id.tvNameSS)).setText(model.getPayment().getFirstName() + " " + model.getPayment().getLastName());
        ((TextView) findViewById(R.id.tvTransactionDateSS)).setText(CF_Common.formatDateTime(model.getPayment().getEntryDate()));
        ((TextView) findViewById(R.id.tvSuccessMessageSS)).setText(model.getMessage());
    }
}
