/*
 * Uses one request class two ways: CF_SaveGiveaway_Async with an empty code fetches the social
 * platform list, and with the field's trimmed text it redeems a code. Both replies arrive at
 * showGiveaway. It rebuilds the horizontal platform list when the reply carries one, then branches
 * on status. Status "0" shows a message popup; status "1" updates the wallet header, clears the
 * field and shows a notify popup.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Adapter.CF_GiveawaySocial_Adapter;
import high.reward.coin.fiesta.winprize.Async.CF_SaveGiveaway_Async;
import high.reward.coin.fiesta.winprize.Models.CF_Giveaway_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

/**
 * The giveaway code: the social pages where codes are given out, and a field to redeem a code, which credits its
 * coins once per user while the code is valid.
 */
public class CF_GiveawayGift extends AppCompatActivity {

    /**
     * Holds the last reply from either kind of request.
     */
    public CF_Giveaway_Model giveawayModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giveaway_gift);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvWalletPoints)).setText(CF_SharedPrefs.getInstance().getBalance());
        ((RecyclerView) findViewById(R.id.rvSocialPlatforms)).setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // Trimming means a code made only of spaces counts as empty and gets the toast instead
            // of a request.
            String code = ((EditText) findViewById(R.id.etCouponCode)).getText().toString().trim();
            if (code.isEmpty())
                CF_Common.showToast(this, "Enter a giveaway code");
            else
                new CF_SaveGiveaway_Async(this, code);
        });
        // A blank code asks only for the social pages.
        new CF_SaveGiveaway_Async(this, "");
    }

    public void showGiveaway(CF_Giveaway_Model model) {
        giveawayModel = model;
        // A reply without platforms leaves the earlier adapter in place, so a redeem reply does
        // not empty the list. A tap opens the tapped platform's URL.
        if (model.getSocialPlatforms() != null)
            ((RecyclerView) findViewById(R.id.rvSocialPlatforms)).setAdapter(new CF_GiveawaySocial_Adapter(this, model.getSocialPlatforms(),
                    position -> CF_Common.openUrl(this, model.getSocialPlatforms().get(position).getUrl())));
        // Any status other than "0" or "1" changes nothing beyond the platform list.
        if (model.getStatus().equals("0")) {
            CF_Common.showMessagePopup(this, getString(R.string.app_name), model.getMessage(), false);
        } else if (model.getStatus().equals("1")) {
            CF_Common.showEarnedPoints(findViewById(R.id.tvWalletPoints), model.getEarningPoint());
            ((EditText) findViewById(R.id.etCouponCode)).setText("");
            CF_Common.showNotifyPopup(this, getString(R.string.app_name), model.getMessage(), 3);
        }
    }

    /**
     * Closes the given dialog.
     */
    public static void onDialogButtonClick(CF_GiveawayGift activity, Dialog dialog) {
        dialog.dismiss();
    }
}
