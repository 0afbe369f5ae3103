/*
 * Login screen with a one-banner snapping slider and Google sign-in. The login button opens a
 * dialog for an optional referral code; its continue button runs a LoginClickListener in mode 0,
 * and the skip area runs one in mode 1. The sign-in result returns through signInLauncher, which
 * closes the dialog and passes the signed-in account to CF_Login_Async. If Google reports an error
 * instead, a popup is shown.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.valmenex.LoginClickListener;

import high.reward.coin.fiesta.winprize.Async.CF_Login_Async;
import high.reward.coin.fiesta.winprize.Customviews.recyclerview_pagers.CF_PagerLogin_Adapter;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.Collections;

/**
 * The login screen: Google sign-in with an optional referral code (LoginClickListener mode 0),
 * whose account CF_Login_Async logs in, or skip (the other mode).
 */
public class CF_MyLogin extends AppCompatActivity {

    /**
     * Reassigned each time the popup is built, and null until the first one.
     */
    public EditText referralCodeInput;
    /**
     * One request object for the activity's lifetime.
     */
    public final LoginRequest loginRequest = new LoginRequest();
    public GoogleSignInClient googleSignInClient;
    public ActivityResultLauncher<Intent> signInLauncher;
    /**
     * Kept so the sign-in result can close the popup that started it.
     */
    private Dialog loginDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login);

        RecyclerView slider = findViewById(R.id.rvSlider);
        slider.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Snaps the horizontal slider one page at a time.
        new PagerSnapHelper().attachToRecyclerView(slider);
        // The list holds one drawable resource id, typed as Object for the pager adapter.
        slider.setAdapter(new CF_PagerLogin_Adapter(Collections.<Object>singletonList(R.drawable.login_banner)));

        // Requests the user's email in addition to the default sign-in scopes.
        googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        // The launcher is registered in onCreate, because AndroidX requires result launchers to be
        // registered before the activity is started.
        signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The dialog can be null if a result arrives without the popup having been built in
            // this instance, for example after recreation.
            if (loginDialog != null)
                loginDialog.dismiss();
            try {
                // getResult throws ApiException when sign-in fails or is cancelled, which leads to
                // the retry popup below.
                new CF_Login_Async(this, GoogleSignIn.getSignedInAccountFromIntent(result.getData()).getResult(ApiException.class));
            } catch (ApiException e) {
                CF_Common.showMessagePopup(this, getString(R.string.app_name), "Google sign-in did not complete. Please try again.", false);
            }
        });

        findViewById(R.id.btnLogin).setOnClickListener(v -> showLoginPopup());
        // Skipping uses mode 1 of the same listener class.
        findViewById(R.id.layoutSkip).setOnClickListener(new LoginClickListener(this, 1));
    }

    /** Asks for the optional referral code; its button signs in with Google. */
    public final void showLoginPopup() {
        // Each tap builds a new dialog and replaces both the dialog and the referral field
        // references.
        loginDialog = new Dialog(this, R.style.UploadDialog);
        loginDialog.setContentView(R.layout.popup_mylogin);
        referralCodeInput = loginDialog.findViewById(R.id.etReferralCode);
        loginDialog.findViewById(R.id.btnContinue).setOnClickListener(new LoginClickListener(this, 0));
        loginDialog.show();
    }

    // What the sign-in request sends; com.valmenex.LoginClickListener fills in the referral code.
    public static class LoginRequest {
        public String referralCode;

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }
    }
}
