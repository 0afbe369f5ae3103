/*
 * Shows the withdraw methods with the current balance. onCreate requests the methods, and
 * setWithdrawData binds them so that a tap opens CF_WithdrawSubList for the tapped method's type.
 * The balance is read from CF_SharedPrefs in onResume rather than from the reply. A balance
 * changed on another screen therefore shows when the user returns here.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Adapter.CF_Withdraw_Adapter;
import high.reward.coin.fiesta.winprize.Async.CF_GetWithdraw_Async;
import high.reward.coin.fiesta.winprize.Models.CF_ChooseRedeem;
import high.reward.coin.fiesta.winprize.Models.CF_WithdrawType;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.util.ArrayList;

/**
 * The withdraw methods with the user's balance; a tap on a method opens its amounts
 * (CF_WithdrawSubList, extra "Type" = the method's type).
 */
public class CF_WithdrawList extends AppCompatActivity {

    /**
     * Latest methods reply, kept after binding.
     */
    public CF_ChooseRedeem chooseRedeem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_list);
        // Back goes through onBackPressed rather than finish.
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        new CF_GetWithdraw_Async(this);
    }

    /**
     * onResume runs on the first show after onCreate and on every return, so the balance line is
     * re-read from preferences each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.tvPoints)).setText("Balance: " + CF_SharedPrefs.getInstance().getBalance() + " coins");
    }

    public void setWithdrawData(CF_ChooseRedeem model) {
        chooseRedeem = model;
        // The copy gives the adapter and the click lambda one shared snapshot, so a tapped
        // position always maps to the method shown in that row.
        ArrayList<CF_WithdrawType> types = new ArrayList<>(model.getWithdrawList());
        RecyclerView list = findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CF_Withdraw_Adapter(types, this, position -> {
            Intent intent = new Intent(this, CF_WithdrawSubList.class);
            // CF_WithdrawSubList reads this "Type" extra in its onCreate to request that method's
            // amounts.
            intent.putExtra("Type", types.get(position).getType());
            startActivity(intent);
        }));
    }
}
