package high.reward.coin.fiesta.winprize.Models;

import com.google.gson.annotations.Expose;

/**
 * Gson reply of the wallet request (CF_GetWallet_Async): the reply envelope plus the coin balance
 * (earningPoint) and the task balance (taskBalance), both as strings.
 */
public class CF_WalletBalance_Model extends CF_ReplyStatus_Model {

    @Expose
    private String earningPoint;

    /**
     * Kept as pref "TaskBalance"; getBalanceText() shows "0" while none is stored.
     */
    @Expose
    private String taskBalance;

    public String getEarningPoint() {
        return earningPoint;
    }

    public String getTaskBalance() {
        return taskBalance;
    }
}
