/*
 * Builds the profile screen from stored data only. The "isLogin" flag and the "UserDetails" JSON
 * in CF_SharedPrefs decide the name, email and picture, and which of the login, logout and delete
 * rows appear. Each row opens the same popup_logout dialog through showPopup with its own message
 * and kind. The dialog's yes button runs AccountDialogClickListener with that kind; its no button
 * runs one built without a kind.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valmenex.AccountDialogClickListener;

import high.reward.coin.fiesta.winprize.Models.CF_ProfileDetails_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

/**
 * The profile: the stored user's details and coin balance. A guest can go to the login screen; a
 * user can log out or delete the account (com.valmenex.AccountDialogClickListener kinds 1, 2 and 0).
 */
public class CF_Profile extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        boolean loggedIn = CF_SharedPrefs.getInstance().getBoolean("isLogin");
        // Gson returns null for a null or empty JSON string, which leads to the Guest branch
        // below.
        CF_ProfileDetails_Model details = new Gson().fromJson(CF_SharedPrefs.getInstance().getString("UserDetails"), CF_ProfileDetails_Model.class);
        TextView name = findViewById(R.id.tvName);
        // Both checks are needed, so a logged-in flag with no stored details still shows "Guest".
        if (loggedIn && details != null) {
            // A null last name becomes empty, and the trailing space is trimmed off, leaving only
            // the first name.
            name.setText((details.getFirstName() + " " + (details.getLastName() == null ? "" : details.getLastName())).trim());
            ((TextView) findViewById(R.id.tvEmail)).setText(details.getEmail());
            // A blank image address skips Glide, so no load is attempted.
            if (!CF_Common.isBlank(details.getProfileImage()))
                Glide.with(this).load(details.getProfileImage()).into((ImageView) findViewById(R.id.ivProfilePic));
        } else {
            name.setText("Guest");
        }
        ((TextView) findViewById(R.id.tvPoints)).setText(CF_SharedPrefs.getInstance().getBalance());

        // A guest sees only the login row; a logged-in user sees logout and delete.
        findViewById(R.id.layoutLogin).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        findViewById(R.id.layoutLogout).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        findViewById(R.id.layoutDeleteAccount).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        findViewById(R.id.layoutLogin).setOnClickListener(v -> showPopup("Login to keep the coins you earn.", 1));
        findViewById(R.id.layoutLogout).setOnClickListener(v -> showPopup("Are you sure you want to logout?", 2));
        findViewById(R.id.layoutDeleteAccount).setOnClickListener(v -> showPopup("Delete your account and its coins? This cannot be undone.", 0));
    }

    /** popup_logout with the message; its OK button runs the AccountDialogClickListener kind. */
    public final void showPopup(String message, int kind) {
        // Each call builds a fresh dialog, so every popup has its own listeners bound to that
        // dialog.
        Dialog dialog = new Dialog(this, R.style.UploadDialog);
        dialog.setContentView(R.layout.popup_logout);
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText(message);
        dialog.findViewById(R.id.btnYes).setOnClickListener(new AccountDialogClickListener(dialog, this, kind));
        dialog.findViewById(R.id.btnNo).setOnClickListener(new AccountDialogClickListener(this, dialog));
        dialog.show();
    }
}
