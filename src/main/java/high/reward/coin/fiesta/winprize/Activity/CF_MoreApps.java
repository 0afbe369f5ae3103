package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Adapter.CF_MoreApps_Adapter;
import high.reward.coin.fiesta.winprize.Async.CF_GetMoreApps_Async;
import high.reward.coin.fiesta.winprize.Models.CF_MoreApps_Model;
import high.reward.coin.fiesta.winprize.R;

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
        moreAppsModel = model;
        RecyclerView list = findViewById(R.id.rvMoreAppsList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CF_MoreApps_Adapter(this, model.getMoreAppsList()));
    }
}
