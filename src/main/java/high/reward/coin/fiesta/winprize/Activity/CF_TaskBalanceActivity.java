package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

/**
 * The task balance that the home header shows beside the coin balance (pref "TaskBalance", which
 * CF_GetWallet_Async stores from the server's wallet reply); Ok closes it.
 */
public class CF_TaskBalanceActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_taskbalance);
        ((TextView) findViewById(R.id.tvPoints)).setText(CF_Common.getBalanceText());
        findViewById(R.id.btnOk).setOnClickListener(v -> finish());
    }
}
