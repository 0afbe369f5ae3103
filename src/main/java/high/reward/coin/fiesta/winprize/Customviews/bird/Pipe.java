package high.reward.coin.fiesta.winprize.Customviews.bird;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A pipe that scrolls to the left, from the top to the bottom of the world but for a gap: its
 * rectangle is the gap, and it is drawn above and below it.
 */
public class Pipe extends BaseObject {
    public final float worldHeight;
    /** Whether the bird has got past it, which scores once. */
    public boolean passed;

    public Pipe(float x, float gapTop, float width, float gap, float worldHeight) {
        super(x, gapTop, width, gap, Color.rgb(56, 142, 60));
        this.worldHeight = worldHeight;
    }

    /** Whether the bird, level with the pipe, is outside the gap. */
    public boolean hits(Bird bird) {
        boolean level = bird.x + bird.width > x && bird.x < x + width;
        return level && (bird.y < y || bird.y + bird.height > y + height);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, float scaleX, float scaleY) {
        paint.setColor(color);
        canvas.drawRect(x * scaleX, 0, (x + width) * scaleX, y * scaleY, paint);
        canvas.drawRect(x * scaleX, (y + height) * scaleY, (x + width) * scaleX, worldHeight * scaleY, paint);
    }
}
