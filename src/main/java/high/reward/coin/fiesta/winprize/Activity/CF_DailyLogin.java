package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_Item_EverydayBonus_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

public class CF_DailyLogin extends AppCompatActivity {

    public CF_Item_EverydayBonus_Model everydayBonusModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_login);
    }

    public void showDailyBonus(CF_Item_EverydayBonus_Model model) {
        everydayBonusModel = model;
    }

    // CF_SaveDailyLogin_Async sends a status "0" message here instead of to its own popup.
    public void showMessage(String title, String message) {
        CF_Common.showMessagePopup(this, title, message, false);
    }
}
