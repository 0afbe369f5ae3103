package high.reward.coin.fiesta.winprize.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import high.reward.coin.fiesta.winprize.R;

public class CF_MyLogin extends AppCompatActivity {

    public EditText referralCodeInput;
    public final LoginRequest loginRequest = new LoginRequest();
    public GoogleSignInClient googleSignInClient;
    public ActivityResultLauncher<Intent> signInLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login);
        referralCodeInput = findViewById(R.id.etReferralCode);
    }

    // What the sign-in request sends; com.valmenex.LoginClickListener fills in the referral code.
    public static class LoginRequest {
        public String referralCode;

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }
    }
}
