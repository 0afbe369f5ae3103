/*
 * Draws the TextView's text rotated a quarter turn counter-clockwise, so it reads from bottom to
 * top. onMeasure lets TextView measure the horizontal text, stores that width and height, and
 * reports them swapped. onDraw uses the stored values to place and centre the rotated text.
 */
package high.reward.coin.fiesta.winprize.Customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class CF_VerticalTextView extends TextView {

    public CF_VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.save();

        // measuredHeight and measuredWidth are the pre-swap sizes, so this moves the origin to the
        // bottom-right corner of the swapped view. After rotate(-90), x runs up the view and
        // negative y runs left into it.
        canvas.translate(measuredHeight, measuredWidth);
        canvas.rotate(-90);

        Paint textPaint = getPaint();
        textPaint.setColor(getTextColors().getDefaultColor());

        String text = super.getText().toString();
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        // Centred along its length; the baseline keeps the glyphs inside the view's width.
        int ascenderPadding = getCompoundPaddingLeft();
        // The text is centred along the view's height: for a height of 200 px and text 120 px
        // wide, it starts 40 px up from the bottom.
        canvas.drawText(text, (measuredWidth - bounds.width()) / 2f, -ascenderPadding - bounds.bottom, textPaint);
        canvas.restore();
    }

    public int measuredHeight;
    public int   measuredWidth;
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // swap width and height
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // The text's horizontal length becomes the view's height, and its line height becomes the
        // width.
        setMeasuredDimension(measuredHeight, measuredWidth);
    }
}
