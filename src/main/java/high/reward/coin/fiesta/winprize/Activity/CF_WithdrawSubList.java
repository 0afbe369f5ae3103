/*
 * Shows the amounts of one withdraw method and runs the redeem for one of them. onCreate shows the
 * stored balance and requests the amounts for the "Type" extra. onWithdrawSubListLoaded keeps them
 * in withdrawList, and showRedeemDialog indexes that list by the tapped position.
 * onWithdrawResponse handles the redeem reply. Only status "1" stores the new earning points,
 * redraws the balance and shows a confirmation dialog; any other status shows the reply's message
 * and changes nothing.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmenex.ClickDispatcher;
import com.valmenex.WithdrawClickListener;

import high.reward.coin.fiesta.winprize.Adapter.CF_WithdrawSubList_Adapter;
import high.reward.coin.fiesta.winprize.Async.CF_GetWithdrawSubList_Async;
import high.reward.coin.fiesta.winprize.Models.CF_Withdraw;
import high.reward.coin.fiesta.winprize.Models.CF_WithdrawList;
import high.reward.coin.fiesta.winprize.Models.CF_WithdrawSubList_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * The amounts of one withdraw method (extra "Type"). A tap opens the redeem dialog, whose button
 * (com.valmenex.WithdrawClickListener) checks the account and sends the redeem; its reply shows
 * in a dialog and a success updates the balance.
 */
public class CF_WithdrawSubList extends AppCompatActivity {

    public static int staticState;

    public long lastClickTime;
    public int selectedPosition;
    /**
     * Amounts of the latest reply in server order; dialog titles and hints are read from it by
     * adapter position.
     */
    public List<CF_WithdrawList> withdrawList;
    public CF_WithdrawSubList_Model withdrawSubListModel;
    public CF_Withdraw withdrawModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_sublist);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        // The balance line is filled from preferences at once, before any reply arrives.
        showBalance();
        new CF_GetWithdrawSubList_Async(this, getIntent().getStringExtra("Type"));
    }

    private void showBalance() {
        ((TextView) findViewById(R.id.tvPoints)).setText("Balance: " + CF_SharedPrefs.getInstance().getBalance() + " coins");
    }

    public void onWithdrawSubListLoaded(CF_WithdrawSubList_Model model) {
        withdrawSubListModel = model;
        withdrawList = model.getWithdrawList();
        RecyclerView list = findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets a copy in the same order, so a position passed to showRedeemDialog
        // indexes withdrawList correctly.
        list.setAdapter(new CF_WithdrawSubList_Adapter(new ArrayList<>(withdrawList), this, this::showRedeemDialog));
    }

    /** The redeem dialog of the amount at POSITION: the account to pay it to. */
    public void showRedeemDialog(int position) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_redeem);
        ((TextView) dialog.findViewById(R.id.txtTitle)).setText(withdrawList.get(position).getTitle() + " for " + withdrawList.get(position).getMinPoint() + " coins");
        EditText account = dialog.findViewById(R.id.etMobile);
        account.setHint(withdrawList.get(position).getHintName());
        dialog.findViewById(R.id.btnRedeem).setOnClickListener(new WithdrawClickListener(this, account, position, dialog));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void onWithdrawResponse(CF_Withdraw model) {
        withdrawModel = model;
        // Only the exact string "1" counts as success. Any other status shows the message and
        // returns before the stored points or the balance line change.
        if (!model.getStatus().equals("1")) {
            CF_Common.showMessagePopup(this, getString(R.string.app_name), model.getMessage(), false);
            return;
        }
        // The new earning points are stored before showBalance, so the redrawn line reads the
        // updated preferences.
        CF_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
        showBalance();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_confirm_payment);
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(model.getMessage());
        dialog.findViewById(R.id.btnOk).setOnClickListener(new ClickDispatcher(9, this, dialog));
        dialog.show();
    }

    /**
     * Only dismisses the given dialog.
     */
    public static void onDialogButtonClick(CF_WithdrawSubList activity, Dialog dialog) {
        dialog.dismiss();
    }
}
