/*
 * Item decoration that reserves a strip under each RecyclerView item and draws one dot per adapter
 * item over it, centred horizontally. The dot of the first visible item is redrawn in
 * selectedColor. While that item is dragged off to the left, this highlight slides toward the next
 * dot. Sizes are in dp and are scaled by the system display density.
 */
package high.reward.coin.fiesta.winprize.Customviews.recyclerview_pagers;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CF_Indicator extends RecyclerView.ItemDecoration {

    public final int bottomOffset;
    public final float dotSize;
    public final float dotSpacing;
    public final AccelerateDecelerateInterpolator interpolator;
    public final Paint paint;

    public CF_Indicator() {
        // The sizes are dp values converted with the static density, which is set before any
        // constructor runs. At density 2 the strip is 32 px, the dot is 8 px and the spacing is 16
        // px.
        bottomOffset = (int) (16 * density);
        dotSize = 4 * density;
        dotSpacing = 8f * density;
        interpolator = new AccelerateDecelerateInterpolator();
        paint = new Paint();
        selectedColor = 0xDE000000;
        normalColor = 0x33000000;

        // Each dot is a circle of radius dotSize/2 stroked dotSize wide, so the ring covers radius
        // 0 to dotSize. At density 2 that is a solid disc 16 px across.
        paint.setStrokeWidth(dotSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    /**
     * The default colours are set first and then overwritten by the arguments below, so the passed
     * colours win.
     */
    public CF_Indicator(int selectedColor, int normalColor) {
        bottomOffset = (int) (16 * density);
        dotSize = 4 * density;
        dotSpacing = 8f * density;
        interpolator = new AccelerateDecelerateInterpolator();
        paint = new Paint();
        this.selectedColor = 0xDE000000;
        this.normalColor = 0x33000000;

        paint.setStrokeWidth(dotSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    public int selectedColor;

    public int normalColor;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every child gets the same bottom inset, which is the strip the dots are drawn in.
        outRect.bottom = bottomOffset;
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The adapter must already be set; with zero items the row has zero width and no dots are
        // drawn.
        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = dotSize * itemCount;
        // Worked example at density 2 with 3 items: 3 × 8 + 2 × 16 = 56 px, so the row starts
        // (width − 56) / 2 from the left edge.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - bottomOffset / 2F;

        // The dots sit halfway down the bottom strip, bottomOffset / 2 above the parent's lower
        // edge.
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount);

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // The layout manager must be a LinearLayoutManager or the cast throws. With nothing laid
        // out the position is NO_POSITION, and only the grey dots are drawn.
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        // Raw progress is the fraction of the item scrolled past the left edge. Width 1000 and
        // left −250 give 0.25, which the accelerate–decelerate curve turns into about 0.146.
        int width = activeChild.getWidth();
        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation

        float progress = interpolator.getInterpolation((left * -1) / (float) width);

        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount);

    }

    private void drawInactiveIndicators(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {
        paint.setColor(normalColor);

        // width of item indicator including padding
        final float itemWidth = dotSize + dotSpacing;

        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            // draw a dot for every item
            c.drawCircle(start, indicatorPosY, dotSize / 2F, paint);
            start += itemWidth;
        }
    }

    private void drawHighlights(Canvas c, float indicatorStartX, float indicatorPosY,
                                int highlightPosition, float progress, int itemCount) {
        paint.setColor(selectedColor);

        // width of item indicator including padding
        final float itemWidth = dotSize + dotSpacing;

        // Progress 0 means the page is at rest, and the highlight sits exactly on its own dot.
        if (progress == 0F) {
            // no swipe, draw a normal indicator
            float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            c.drawCircle(highlightStart, indicatorPosY, dotSize / 2F, paint);
        } else {
            float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            // calculate partial highlight
            float partialLength = dotSpacing * progress + dotSize * progress;

            // The highlight shifts by progress × (dotSize + dotSpacing), so a progress of 1 would
            // place it on the next item's dot.
            c.drawCircle(highlightStart + partialLength, indicatorPosY, dotSize / 2F, paint);
        }
    }

    /**
     * The density comes from the system resources, not from a view's context, so every instance
     * shares one value.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
}
