/*
 * Reads the "score" extra, shows it, and passes the same string to CF_SaveBuggyBird_Async.
 * onApiResponse keeps the reply, saves a non-blank earning point under the pref "EarnedPoints" and
 * shows the reply's message.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Async.CF_SaveBuggyBird_Async;
import high.reward.coin.fiesta.winprize.Models.CF_Color_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

/**
 * The Buggy Bird result: shows the score of the game that CF_BuggyBird ended, sends it to the
 * server and shows what the server credited.
 */
public class CF_SaveBuggyBird extends AppCompatActivity {

    public CF_Color_Model savedModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_buggy_bird);
        // A missing extra gives null, which shows as "Score: null" and is sent as it is.
        String score = getIntent().getStringExtra("score");
        ((TextView) findViewById(R.id.textViewScore)).setText("Score: " + score);
        new CF_SaveBuggyBird_Async(this, score);
    }

    public void onApiResponse(CF_Color_Model model) {
        savedModel = model;
        // A blank earning point leaves the stored value unchanged.
        if (!CF_Common.isBlank(model.getEarningPoint()))
            CF_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
        ((TextView) findViewById(R.id.tvMessage)).setText(model.getMessage());
    }
}
