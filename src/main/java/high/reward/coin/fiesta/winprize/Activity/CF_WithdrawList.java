package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_ChooseRedeem;
import high.reward.coin.fiesta.winprize.R;

public class CF_WithdrawList extends AppCompatActivity {

    public CF_ChooseRedeem chooseRedeem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_list);
    }

    public void setWithdrawData(CF_ChooseRedeem model) {
        chooseRedeem = model;
    }
}
