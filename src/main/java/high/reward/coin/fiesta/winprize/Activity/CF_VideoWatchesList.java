package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_WatchVideo_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_VideoWatchesList extends AppCompatActivity {

    public CF_WatchVideo_Model watchVideoModel;
    public CF_WatchVideo_Model savedWatchVideoModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_watch_list);
    }

    public void onWatchVideoLoaded(CF_WatchVideo_Model model) {
        watchVideoModel = model;
    }

    public void onWatchVideoSaved(CF_WatchVideo_Model model) {
        savedWatchVideoModel = model;
    }
}
