package high.reward.coin.fiesta.winprize.Customviews.bird;

import android.graphics.Color;

/**
 * The player: falls faster and faster, and flies up on a flap.
 */
public class Bird extends BaseObject {
    public float velocity;

    public Bird(float x, float y, float size) {
        super(x, y, size, size, Color.rgb(255, 193, 7));
    }

    public void flap(float lift) {
        velocity = -lift;
    }

    public void fall(float gravity) {
        velocity += gravity;
        y += velocity;
    }
}
