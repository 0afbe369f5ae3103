/*
 * Lists the videos that earn coins and credits a watch after the ad step. onCreate requests the
 * list, and onWatchVideoLoaded binds each video row with its Watch button. watchVideo runs the ad,
 * and either ad outcome may start a save. onWatchVideoSaved refreshes the wallet, shows the
 * reply's message and requests the list again, so the remaining counts follow each watch.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Async.CF_GetWatchVideo_Async;
import high.reward.coin.fiesta.winprize.Async.CF_SaveWatchVideo_Async;
import high.reward.coin.fiesta.winprize.Models.CF_WatchVideo_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_AdsUtils;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

/**
 * The videos to watch for coins, each with the watches left today. Watch shows a full-screen ad; when it closes,
 * or when no ad can be shown and the ad-fail page of the last reply opens instead, the watch is saved, which
 * credits the video's coins up to its daily limit, and the list reloads. With neither, nothing is credited.
 */
public class CF_VideoWatchesList extends AppCompatActivity {

    /**
     * Latest list reply; replaced on every reload.
     */
    public CF_WatchVideo_Model watchVideoModel;
    /**
     * Latest save reply.
     */
    public CF_WatchVideo_Model savedWatchVideoModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_watch_list);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((RecyclerView) findViewById(R.id.rvVideoList)).setLayoutManager(new LinearLayoutManager(this));
        // The layout manager is set before the request, so the adapter can be attached whenever
        // the reply arrives.
        new CF_GetWatchVideo_Async(this);
    }

    public void onWatchVideoLoaded(CF_WatchVideo_Model model) {
        watchVideoModel = model;
        // The wallet line shows the earning total carried by the list reply.
        CF_Common.showEarnedPoints(findViewById(R.id.tvWalletPoints), model.getEarningPoint());
        ((RecyclerView) findViewById(R.id.rvVideoList)).setAdapter(CF_Common.listAdapter(this, R.layout.item_video_watching_list, model.getData(), (view, video) -> {
            ((TextView) view.findViewById(R.id.tvTitle)).setText(video.getTitle());
            ((TextView) view.findViewById(R.id.tvPoints)).setText(video.getPoints() + " Coins");
            ((TextView) view.findViewById(R.id.tvRemaining)).setText("Left today: " + video.getRemainingLimit());
            // Each button captures its own row's video, so the save sends that video's id and
            // type.
            view.findViewById(R.id.btnAction).setOnClickListener(v -> watchVideo(video));
        }));
    }

    private void watchVideo(CF_WatchVideo_Model.Video video) {
        // Both listener paths end in the same save call, except when the ad fails and there is no
        // fail url.
        CF_AdsUtils.showAd(this, new CF_AdsUtils.InterstitialAdListener() {
            @Override
            public void onAdCompleted() {
                new CF_SaveWatchVideo_Async(CF_VideoWatchesList.this, video.getId(), video.getType());
            }

            @Override
            public void onAdFailed() {
                // With a blank adFailUrl the user only gets a popup and the method returns before
                // any save, so nothing is credited.
                if (CF_Common.isBlank(CF_AdsUtils.adFailUrl)) {
                    CF_Common.showMessagePopup(CF_VideoWatchesList.this, getString(R.string.app_name), "No video is available right now. Please try again later.", false);
                    return;
                }
                // The page is opened first and the save starts right after; the save does not wait
                // for the page to close.
                CF_Common.openUrl(CF_VideoWatchesList.this, CF_AdsUtils.adFailUrl);
                new CF_SaveWatchVideo_Async(CF_VideoWatchesList.this, video.getId(), video.getType());
            }
        });
    }

    public void onWatchVideoSaved(CF_WatchVideo_Model model) {
        savedWatchVideoModel = model;
        CF_Common.showEarnedPoints(findViewById(R.id.tvWalletPoints), model.getEarningPoint());
        CF_Common.showToast(this, model.getMessage());
        // Re-fetching the list makes the rows show the new left-today counts after this save.
        new CF_GetWatchVideo_Async(this);
    }
}
