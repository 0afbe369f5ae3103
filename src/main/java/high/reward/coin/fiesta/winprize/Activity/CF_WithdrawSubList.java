package high.reward.coin.fiesta.winprize.Activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_Withdraw;
import high.reward.coin.fiesta.winprize.Models.CF_WithdrawList;
import high.reward.coin.fiesta.winprize.Models.CF_WithdrawSubList_Model;
import high.reward.coin.fiesta.winprize.R;

import java.util.List;

public class CF_WithdrawSubList extends AppCompatActivity {

    public static int staticState;

    public long lastClickTime;
    public int selectedPosition;
    public List<CF_WithdrawList> withdrawList;
    public CF_WithdrawSubList_Model withdrawSubListModel;
    public CF_Withdraw withdrawModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_sublist);
    }

    public void onWithdrawSubListLoaded(CF_WithdrawSubList_Model model) {
        withdrawSubListModel = model;
    }

    public void onWithdrawResponse(CF_Withdraw model) {
        withdrawModel = model;
    }

    public static void onDialogButtonClick(CF_WithdrawSubList activity, Dialog dialog) {
        dialog.dismiss();
    }
}
