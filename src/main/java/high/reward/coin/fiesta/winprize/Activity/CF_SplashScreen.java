package high.reward.coin.fiesta.winprize.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

/**
 * Entry screen: keeps a notification's payload, opens login or home, then closes itself.
 */
public class CF_SplashScreen extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_main);

        // A notification tap brings its payload as "bundle"; MainActivity opens it from these prefs.
        String payload = getIntent().getStringExtra("bundle");
        if (payload != null) {
            CF_SharedPrefs.getInstance().putString("notificationData", payload);
            CF_SharedPrefs.getInstance().putBoolean("isFromNotification", true);
        }

        // Login is shown only when the user has neither logged in nor chosen to skip it.
        if (!CF_SharedPrefs.getInstance().getBoolean("isLogin") && !CF_SharedPrefs.getInstance().getBoolean("isSkippedLogin")) {
            startActivity(new Intent(this, CF_MyLogin.class));
        } else {
            // Each start loads the home data anew (MainActivity binds the stored copy only without "isFromLogin").
            startActivity(new Intent(this, MainActivity.class).putExtra("isFromLogin", true));
        }
        // Closes the splash, so going back from the next screen does not land here.
        finish();
    }
}
