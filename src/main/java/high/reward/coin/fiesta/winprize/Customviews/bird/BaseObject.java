package high.reward.coin.fiesta.winprize.Customviews.bird;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A rectangle of the Buggy Bird world, in world units, drawn in one solid colour.
 */
public class BaseObject {
    public float x;
    public float y;
    public final float width;
    public final float height;
    public final int color;

    public BaseObject(float x, float y, float width, float height, int color) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.color = color;
    }

    /** Draws the rectangle, SCALE_X and SCALE_Y being the view's pixels per world unit. */
    public void draw(Canvas canvas, Paint paint, float scaleX, float scaleY) {
        paint.setColor(color);
        canvas.drawRect(x * scaleX, y * scaleY, (x + width) * scaleX, (y + height) * scaleY, paint);
    }
}
