/*
 * Covers the redeem flow. Screen number 19 opens the withdraw methods, and tapping the first
 * starts its amounts screen with Type 1. Tapping an amount opens a dialog where an account is
 * typed and redeemed. The tests check a redeem that takes 1000 of user 1's 1250 coins, a refusal
 * for user 2 who has none, and a malformed account refused first by the dialog, then by the
 * server. One more test checks that a method whose background is a JSON animation plays it. Each
 * wait runs the main looper through HomeTap.await until a reply has set a model field.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import high.reward.coin.fiesta.winprize.Adapter.CF_Withdraw_Adapter;
import high.reward.coin.fiesta.winprize.Async.CF_WithdrawWalletCoins_Async;
import high.reward.coin.fiesta.winprize.Models.CF_WithdrawType;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Withdraw: the methods, a method's amounts, and a redeem through the redeem dialog, against the stand-in. */
public class CF_WithdrawSubListTest extends HomeTap {
    /** From home to the first method's amounts, with the redeem dialog of its first amount open. */
    private CF_WithdrawSubList openFirstAmount() throws Exception {
        CF_WithdrawList methods = Robolectric.buildActivity(CF_WithdrawList.class, HomeTap.open("19")).setup().get();
        // chooseRedeem is set when the methods reply is handled; the extra idle lets the list lay
        // out so that row 0 exists before it is tapped.
        await(() -> methods.chooseRedeem != null);
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) methods.findViewById(R.id.rvList)).getChildAt(0).performClick();
        Intent amountsIntent = shadowOf(methods).getNextStartedActivity();
        // The first method's row must pass Type 1 to the amounts screen.
        assertEquals("1", amountsIntent.getStringExtra("Type"));
        CF_WithdrawSubList amounts = Robolectric.buildActivity(CF_WithdrawSubList.class, amountsIntent).setup().get();
        await(() -> amounts.withdrawList != null);
        // As with the methods, idling after the reply lays out the amounts so the first row can be
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) amounts.findViewById(R.id.rvList)).getChildAt(0).performClick();
        // The redeem dialog of the first amount is left open for redeemTo.
        return amounts;
    }

    /** Types the account into the open redeem dialog and taps Redeem, a second after any earlier tap. */
    private static void redeemTo(String account) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etMobile)).setText(account);
        // Advancing the looper clock two seconds puts this tap past the one-second spacing, so the
        // button does not ignore it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.findViewById(R.id.btnRedeem).performClick();
    }

    private static String popupMessage() throws Exception {
        // ProgressDialog extends AlertDialog, so progress spinners are skipped to reach the popup
        // that carries the message.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(popup).getMessage().toString();
    }

    @Test
    public void aMethodWithAnAnimatedBackgroundPlaysItInTheViewThatShows() throws Exception {
        CF_WithdrawList methods = Robolectric.buildActivity(CF_WithdrawList.class, HomeTap.open("19")).setup().get();
        await(() -> methods.chooseRedeem != null);
        RecyclerView list = methods.findViewById(R.id.rvList);
        CF_Withdraw_Adapter adapter = (CF_Withdraw_Adapter) list.getAdapter();
        // Reuses the first method's background URL, changing only the file name to pulse.json, so
        // the animation is fetched from the same place.
        String lottie = ((CF_WithdrawType) adapter.items.get(0)).getBackground().replace("withdraw_paytm.png", "pulse.json");
        adapter.items.add(new Gson().fromJson("{\"type\":\"3\",\"background\":\"" + lottie + "\"}", CF_WithdrawType.class));
        // The row is created and bound by hand; position 2 is the appended item, which means the
        // list held two methods before it.
        CF_Withdraw_Adapter.SavedHolder row = (CF_Withdraw_Adapter.SavedHolder) adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 2);
        // A background ending in .json must make the animation view visible, and its composition
        // must then load.
        assertEquals(View.VISIBLE, row.lottieView.getVisibility());
        await(() -> row.lottieView.getComposition() != null);
    }

    @Test
    public void aUserWithEnoughCoinsRedeemsAndTheBalanceDropsByTheAmount() throws Exception {
        CF_WithdrawSubList amounts = openFirstAmount();
        redeemTo("9876543210");
        await(() -> amounts.withdrawModel != null);
        assertEquals("1", amounts.withdrawModel.getStatus());
        // 1250 minus the 1000 coins this amount costs leaves 250, both in the prefs and in the
        // header.
        assertEquals("250", CF_SharedPrefs.getInstance().getBalance());
        assertEquals("Balance: 250 coins", ((TextView) amounts.findViewById(R.id.tvPoints)).getText().toString());
        Dialog result = ShadowDialog.getLatestDialog();
        // The result dialog names the amount in rupees and the account, and reports the request as
        // pending.
        assertEquals("Your redeem of \u20b910 to 9876543210 is pending. It will be paid soon.",
                ((TextView) result.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void aShortBalanceIsRefusedWithTheServersMessage() throws Exception {
        // Switches to user 2, who by the expected message holds 0 coins, before any screen opens.
        logIn("2");
        CF_WithdrawSubList amounts = openFirstAmount();
        redeemTo("9876543210");
        assertEquals("You need 1000 coins for Paytm cash 10, and you have 0.", popupMessage());
        // A refusal still sets withdrawModel, with status 0.
        assertEquals("0", amounts.withdrawModel.getStatus());
    }

    @Test
    public void aWrongAccountIsRefusedByTheDialogAndByTheServer() throws Exception {
        CF_WithdrawSubList amounts = openFirstAmount();
        // 12345 fails the dialog's own check, so no request is sent and withdrawModel stays null.
        redeemTo("12345");
        assertEquals("Paytm number is Invalid!", popupMessage());
        assertNull(amounts.withdrawModel);

        // Starting the async task directly with the same account skips the dialog check, so the
        // server's own refusal is shown.
        new CF_WithdrawWalletCoins_Async(amounts, "101", "1000", "12345");
        await(() -> amounts.withdrawModel != null);
        assertEquals("Paytm number is not valid.", popupMessage());
    }
}
