package high.reward.coin.fiesta.winprize.Activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Async.CF_GetBuggyBird;
import high.reward.coin.fiesta.winprize.Customviews.bird.Bird;
import high.reward.coin.fiesta.winprize.Customviews.bird.Pipe;
import high.reward.coin.fiesta.winprize.Models.CF_Color_Model;
import high.reward.coin.fiesta.winprize.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Buggy Bird: the bird falls and flies up on each tap; pipes scroll in from the right with a gap
 * (its size and the pipes' speed come from the server), each pipe passed scores a point, and
 * touching a pipe, the ground or the sky, or reaching the settings' maximum score, ends the game, which hands the
 * score to CF_SaveBuggyBird.
 */
public class CF_BuggyBird extends AppCompatActivity {
    /** The world, in units the view scales to its size; the game moves one tick every TICK_MS. */
    public static final float WIDTH = 100, HEIGHT = 150, PIPE_WIDTH = 14, PIPE_SPACING = 90, GRAVITY = 0.25f, LIFT = 3.5f;
    /**
     * 30 ms a tick is about 33 ticks a second.
     */
    public static final long TICK_MS = 30;

    public CF_Color_Model settings;
    public final Bird bird = new Bird(20, 70, 8);
    public final List<Pipe> pipes = new ArrayList<>();
    public int score;
    public boolean running;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Random random = new Random();
    public final Paint paint = new Paint();
    public View board;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buggy_bird);
        board = new View(this) {
            @Override
            protected void onDraw(Canvas canvas) {
                for (Pipe pipe : pipes)
                    pipe.draw(canvas, paint, getWidth() / WIDTH, getHeight() / HEIGHT);
                bird.draw(canvas, paint, getWidth() / WIDTH, getHeight() / HEIGHT);
            }
        };
        ViewGroup frame = findViewById(R.id.llBirds);
        frame.addView(board, 0);
        frame.setOnClickListener(v -> flap());
        new CF_GetBuggyBird(this);
    }

    public void setBuggyBirdData(CF_Color_Model model) {
        settings = model;
        ((TextView) findViewById(R.id.textViewStartinfo)).setText("Tap to fly. " + model.getPoints() + " coins a pipe.");
    }

    /** The first tap starts the game; every tap flaps. */
    private void flap() {
        // Taps before the settings arrive are ignored.
        if (settings == null)
            return;
        if (!running) {
            running = true;
            findViewById(R.id.textViewStartinfo).setVisibility(View.GONE);
            // Only the first tap schedules the tick, so a single loop runs; later taps only flap.
            handler.postDelayed(tick, TICK_MS);
        }
        bird.flap(LIFT);
    }

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Parsed on every tick; a non-numeric gap or speed throws.
            float gap = Float.parseFloat(settings.getPipeGap());
            bird.fall(GRAVITY);
            // A new pipe enters at the right edge once the last one has moved in by PIPE_SPACING,
            // that is when its x is below 10.
            if (pipes.isEmpty() || pipes.get(pipes.size() - 1).x < WIDTH - PIPE_SPACING)
                pipes.add(new Pipe(WIDTH, 20 + random.nextFloat() * (HEIGHT - gap - 40), PIPE_WIDTH, gap, HEIGHT));
            // Leaving the top or the bottom of the world counts as a hit.
            boolean hit = bird.y < 0 || bird.y + bird.height > HEIGHT;
            for (Pipe pipe : pipes) {
                pipe.x -= Float.parseFloat(settings.getPipeSpeed());
                hit |= pipe.hits(bird);
                // A pipe scores once, when its right edge has moved left of the bird's x.
                if (!pipe.passed && pipe.x + pipe.width < bird.x) {
                    pipe.passed = true;
                    score++;
                }
            }
            // Pipes wholly past the left edge are dropped, so the list stays short.
            pipes.removeIf(pipe -> pipe.x + pipe.width < 0);
            ((TextView) findViewById(R.id.textViewScore)).setText(String.valueOf(score));
            board.invalidate();
            // Reaching the settings' maximum ends the game the same way a hit does.
            if (hit || score >= Integer.parseInt(settings.getMaxScore())) {
                running = false;
                startActivity(new Intent(CF_BuggyBird.this, CF_SaveBuggyBird.class).putExtra("score", String.valueOf(score)));
                // Finished, so Back does not return to an ended game.
                finish();
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops a tick that is already posted from running after the screen is gone.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
