package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_MoreApps_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_MoreApps extends AppCompatActivity {

    public CF_MoreApps_Model moreAppsModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_moreapps);
    }

    public void loadApps(CF_MoreApps_Model model) {
        moreAppsModel = model;
    }
}
