/*
 * Fetches the app list with CF_GetMoreApps_Async. loadApps then binds it through
 * CF_Common.listAdapter, one item_more_apps row per entry, with a fresh layout manager and adapter
 * on each reply.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import high.reward.coin.fiesta.winprize.Async.CF_GetMoreApps_Async;
import high.reward.coin.fiesta.winprize.Models.CF_MoreApps_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

/** The admin's other apps; a tap opens the app's store page. */
public class CF_MoreApps extends AppCompatActivity {

    public CF_MoreApps_Model moreAppsModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_moreapps);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        new CF_GetMoreApps_Async(this);
    }

    public void loadApps(CF_MoreApps_Model model) {
        // Holds the last reply.
        moreAppsModel = model;
        RecyclerView list = findViewById(R.id.rvMoreAppsList);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the app's icon, name and description; a tap opens the app's store page.
        list.setAdapter(CF_Common.listAdapter(this, R.layout.item_more_apps, model.getMoreAppsList(), (row, app) -> {
            ((TextView) row.findViewById(R.id.tvAppName)).setText(app.getAppName());
            ((TextView) row.findViewById(R.id.tvDescription)).setText(app.getDescription());
            // A blank icon skips Glide, so no image request is made for that row.
            if (!CF_Common.isBlank(app.getIcon()))
                Glide.with(this).load(app.getIcon()).into((ImageView) row.findViewById(R.id.ivIcon));
            // The store page address is the fixed details prefix followed by the package name. For
            // example, package "com.example.app" ends the address with "id=com.example.app".
            row.setOnClickListener(v -> CF_Common.openUrl(this, "https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        }));
    }
}
