/*
 * Shows the user's referral code, income and referral count once CF_GetRefer_Async hands a reply
 * to setReferData. The copy and share buttons act on the stored model and do nothing until that
 * reply has arrived. The history row opens CF_ReferCoinsHistory.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Async.CF_GetRefer_Async;
import high.reward.coin.fiesta.winprize.Models.CF_ReferResponse_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

/**
 * The Invite tab: the user's referral code, to copy or share, what referrals earned and how many
 * friends joined; the referral history opens from here.
 */
public class CF_Refer extends AppCompatActivity {

    /**
     * Null until setReferData runs; copyCode and shareCode read it.
     */
    public CF_ReferResponse_Model referModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_coins);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnCopy).setOnClickListener(v -> copyCode());
        findViewById(R.id.layoutShare).setOnClickListener(v -> shareCode());
        findViewById(R.id.layoutPointHistory).setOnClickListener(v -> startActivity(new Intent(this, CF_ReferCoinsHistory.class)));
        // Only this call starts the fetch, and this activity is passed to it; setReferData is the
        // public method that fills the screen.
        new CF_GetRefer_Async(this);
    }

    public void setReferData(CF_ReferResponse_Model model) {
        referModel = model;
        ((TextView) findViewById(R.id.tvInviteCode)).setText(model.getReferralCode());
        ((TextView) findViewById(R.id.tvInviteIncome)).setText(model.getReferralIncome() + " Coins");
        ((TextView) findViewById(R.id.tvInviteNo)).setText(model.getReferredCount());
    }

    private void copyCode() {
        // A tap before the reply arrives is ignored, so a null code is never copied.
        if (referModel == null)
            return;
        getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("Referral code", referModel.getReferralCode()));
        CF_Common.showToast(this, "Referral code copied");
    }

    private void shareCode() {
        if (referModel == null)
            return;
        // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the app on each share.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, referModel.getShareText());
        startActivity(Intent.createChooser(send, getString(R.string.share_your_referral_code)));
    }
}
