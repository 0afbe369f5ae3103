/*
 * Runs the glass-breaking game in two layouts. The start screen waits for CF_GetCanonGame's
 * settings in setCanonGameData, and its button runs a CF_CountDownAnimation counting from 3 into
 * startGame. startGame switches to the game layout, shows up to three glasses and starts a
 * CountDownTimer. The score goes to CF_SaveCanonGame_Async when every shown glass breaks or when
 * time runs out, and onApiResponse handles the reply.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Async.CF_GetCanonGame;
import high.reward.coin.fiesta.winprize.Async.CF_SaveCanonGame_Async;
import high.reward.coin.fiesta.winprize.Customviews.CF_CountDownAnimation;
import high.reward.coin.fiesta.winprize.Models.CF_CanonGame_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

/**
 * Break the glass: after a count down the cannon breaks each glass the user taps before the time
 * is up; a shot beside the glasses hits the wall, and time-up takes the glasses left away. The
 * number of glasses broken is sent to the server, which credits the settings' points for each.
 * Guests play too.
 */
public class CF_BreakGlassStart extends AppCompatActivity {

    public CF_CanonGame_Model canonGameModel;
    public CF_CanonGame_Model savedCanonGameModel;
    public int score;
    public int glassCount;
    public CountDownTimer timer;
    public SoundPool sounds;
    public int cannonFire;
    public int targetHit;
    public int blockerHit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_glass_start);
        // Two streams let the cannon sound and a hit sound play together on each shot.
        sounds = new SoundPool.Builder().setMaxStreams(2).build();
        cannonFire = sounds.load(this, R.raw.cannon_fire, 1);
        targetHit = sounds.load(this, R.raw.target_hit, 1);
        blockerHit = sounds.load(this, R.raw.blocker_hit, 1);
        findViewById(R.id.StartGame).setOnClickListener(v -> {
            // A tap before the settings arrive does nothing. The button is then disabled, so the
            // count down cannot start twice.
            if (canonGameModel == null)
                return;
            v.setEnabled(false);
            CF_CountDownAnimation countDown = new CF_CountDownAnimation(findViewById(R.id.tvTimer));
            countDown.startValue = 3;
            countDown.listener = this::startGame;
            countDown.start();
        });
        new CF_GetCanonGame(this);
    }

    public void setCanonGameData(CF_CanonGame_Model model) {
        canonGameModel = model;
        ((TextView) findViewById(R.id.textViewStartinfo)).setText("Break " + model.getTargets() + " glasses in " + model.getTime() + " seconds: " + model.getPoints() + " coins for each glass.");
    }

    private void startGame() {
        setContentView(R.layout.activity_break_glass);
        int[] glasses = {R.id.enemy1, R.id.enemy2, R.id.enemy3};
        // Clamped to the three glass views: a target count of 5 shows three glasses, and 2 shows
        // two and hides the third.
        glassCount = Math.min(Integer.parseInt(canonGameModel.getTargets()), glasses.length);
        for (int i = 0; i < glasses.length; i++) {
            findViewById(glasses[i]).setVisibility(i < glassCount ? View.VISIBLE : View.GONE);
            findViewById(glasses[i]).setOnClickListener(this::breakGlass);
        }
        // A tap on the cannon view itself is a miss: it plays the wall sound and scores nothing.
        findViewById(R.id.cannonView).setOnClickListener(v -> fire(blockerHit));
        TextView timeLeft = findViewById(R.id.tvTimer);
        // getTime is in seconds, so "20" gives a 20000 ms timer that ticks every second.
        timer = new CountDownTimer(Long.parseLong(canonGameModel.getTime()) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 19500 ms left reads 20 s and 500 ms reads 1 s.
                timeLeft.setText((millisUntilFinished + 999) / 1000 + " s");
            }

            @Override
            public void onFinish() {
                timeLeft.setText("0 s");
                for (int glass : glasses)
                    findViewById(glass).setVisibility(View.INVISIBLE);
                // Reached only when time runs out first, because breakGlass cancels the timer once
                // every glass has broken.
                new CF_SaveCanonGame_Async(CF_BreakGlassStart.this, String.valueOf(score));
            }
        }.start();
    }

    private void breakGlass(View glass) {
        fire(targetHit);
        // An INVISIBLE view takes no taps, so each glass scores once, and the other glasses keep
        // their places.
        glass.setVisibility(View.INVISIBLE);
        score++;
        ((TextView) findViewById(R.id.textViewScore)).setText("Score: " + score);
        if (score == glassCount) {
            timer.cancel();
            new CF_SaveCanonGame_Async(this, String.valueOf(score));
        }
    }

    private void fire(int hit) {
        sounds.play(cannonFire, 1, 1, 1, 0, 1);
        sounds.play(hit, 1, 1, 1, 0, 1);
    }

    public void onApiResponse(CF_CanonGame_Model model) {
        savedCanonGameModel = model;
        if (!CF_Common.isBlank(model.getEarningPoint()))
            CF_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
        CF_Common.showMessagePopup(this, getString(R.string.app_name), model.getMessage(), true);
    }

    @Override
    protected void onDestroy() {
        // timer is still null if the game never started.
        if (timer != null)
            timer.cancel();
        sounds.release();
        super.onDestroy();
    }
}
