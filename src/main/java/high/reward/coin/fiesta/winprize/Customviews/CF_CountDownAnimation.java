/*
 * Shows a countdown in a TextView. start posts a fixed series of tick callbacks one second apart
 * on a Handler bound to the creating thread's Looper. Each tick shows the current value, plays the
 * fade animation and counts down. The tick after 0 hides the view and calls the optional listener.
 * For example, with startValue 5, seven ticks at 0 to 6000 ms show 5, 4, 3, 2, 1 and 0, and the
 * seventh ends the countdown.
 */
package high.reward.coin.fiesta.winprize.Customviews;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

public class CF_CountDownAnimation {

    public final TextView textView;
    public int remaining;
    public int startValue;

    /**
     * A zero duration is raised to 1000 ms, the tick interval, so every number still fades out
     * before the next one appears.
     */
    public final void setAnimation(Animation animation) {
        this.animation = animation;
        if (animation.getDuration() == 0) {
            animation.setDuration(1000);
        }
    }

    public Animation animation;

    public CF_CountDownAnimation(TextView textView) {
        this.textView = textView;
        this.startValue = 5;

        animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000);
    }

    /**
     * Any ticks still pending from an earlier start are removed first, so two countdowns never
     * decrement the same counter together.
     */
    public final void start() {

        //clean up
        handler.removeCallbacks(tick);

        textView.setText(startValue + "");
        textView.setVisibility(View.VISIBLE);

        // The counter is reset before posting, so the first tick, posted with no delay, shows
        // startValue again.
        remaining = startValue;

        // schedule one tick per second; the last one, a second after 0 shows, ends the countdown
        for (int i = 0; i <= startValue + 1; i++) {
            // The loop runs startValue + 2 times: one tick per shown number from startValue down
            // to 0, and one more to finish.
            handler.postDelayed(tick, i * 1000);
        }

    }

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {

            // Only the extra last tick finds remaining at -1 and takes the finishing branch.
            if (remaining >= 0) {

                textView.setText(remaining + "");
                textView.startAnimation(animation);

                //reduce counter
                remaining--;
            } else {
                //make invisible
                textView.setVisibility(View.GONE);
                if (null != listener) {
                    listener.onCountdownFinished();
                }
            }
        }
    };


    public final Handler handler = new Handler();

    public CountDownListener listener;

    public interface CountDownListener {
        public void onCountdownFinished();
    }
}
