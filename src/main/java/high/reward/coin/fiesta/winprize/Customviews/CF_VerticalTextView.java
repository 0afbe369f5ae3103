package high.reward.coin.fiesta.winprize.Customviews;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

public class CF_VerticalTextView extends TextView {

    protected CF_VerticalTextView() {
        super(null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.save();

        // Translating by the swapped size and rotating by -90 makes the text run bottom to top.
        canvas.translate(measuredHeight, measuredWidth);
        canvas.rotate(-90);

        Paint textPaint = getPaint();
        textPaint.setColor(getTextColors().getDefaultColor());

        String text = super.getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), null);

        int ascenderPadding = getCompoundPaddingLeft();
        throw null;
    }

    public int measuredHeight;
    public int   measuredWidth;
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // swap width and height
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // Width and height are swapped so that the view reserves room for text drawn rotated by 90
        // degrees.
        setMeasuredDimension(measuredHeight, measuredWidth);
    }
}
