package high.reward.coin.fiesta.winprize.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.valmenex.ListenerDispatcher;

import high.reward.coin.fiesta.winprize.Models.CF_Giveaway_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

/**
 * Scans a UPI QR code from a gallery image: com.valmenex.ListenerDispatcher decodes the picked
 * image and sends its text to CF_ValidateUpi_Async; the validation shows in a dialog.
 */
public class CF_Scan extends AppCompatActivity {

    public static int y;

    // Set once a decoded QR text has gone to validation (com.valmenex.ListenerDispatcher).
    public boolean s;
    public CF_Giveaway_Model upiModel;
    public ActivityResultLauncher<Intent> galleryLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cf_scan);
        // AndroidX requires the launcher to be registered during onCreate, before the activity is
        // started. Registering it later throws.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ListenerDispatcher(this, 0));
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        LottieAnimationView animation = findViewById(R.id.animation_view);
        animation.setAnimation(R.raw.qr_scan);
        animation.setRepeatCount(LottieDrawable.INFINITE);
        animation.playAnimation();
        // Lets the user pick any image. The pick result goes to the ListenerDispatcher registered
        // above, not to a callback here.
        findViewById(R.id.btnUpload).setOnClickListener(v -> galleryLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")));
    }

    /**
     * The validation reply shows in two places: on the screen and in a popup.
     */
    public void onUpiValidated(CF_Giveaway_Model model) {
        upiModel = model;
        ((TextView) findViewById(R.id.tvMessage)).setText(model.getMessage());
        CF_Common.showNotifyPopup(this, getString(R.string.app_name), model.getMessage(), 7);
    }

    /** The validation dialog's button: closes it, and the next picked image is scanned again. */
    public static void onDialogButtonClick(CF_Scan activity, Dialog dialog) {
        dialog.dismiss();
        // Without this reset, a later decoded QR text would not be sent to validation again.
        activity.s = false;
    }
}
