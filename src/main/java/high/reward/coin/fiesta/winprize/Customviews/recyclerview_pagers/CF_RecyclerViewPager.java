/*
 * RecyclerView-based pager for banner items. The constructor reads the styled attributes, sets a
 * horizontal LinearLayoutManager with a PagerSnapHelper, adds the CF_Indicator decoration and
 * installs a CF_PagerAdapter over the items list. Automatic paging is one posted Runnable that
 * scrolls one page and posts itself again. startAutoScroll removes any pending post before
 * posting, so at most one is queued. Attaching, data changes and lifting a touch start the loop
 * again, while a touch down and detaching remove it.
 */
package high.reward.coin.fiesta.winprize.Customviews.recyclerview_pagers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.R;

import java.util.ArrayList;

/**
 * Horizontal banner pager: a RecyclerView that snaps one page at a time, shows the items through a
 * CF_PagerAdapter and draws the page dots with CF_Indicator. With svp_runAuto it moves to the next
 * page every svp_timeMillis (3000 by default) and wraps to the first after the last; a touch holds
 * the automatic paging until it ends.
 */
public class CF_RecyclerViewPager extends RecyclerView {

    /**
     * The CF_Item_HomeSlider pages; call notifyDataChanged after changing them.
     */
    public final ArrayList items = new ArrayList();
    public final CF_PagerAdapter pagerAdapter;
    public final LinearLayoutManager layoutManager;
    public final boolean runAuto;
    public final int timeMillis;
    /**
     * Set through setOnItemClickListener; while null, item clicks are ignored.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Wraps after the last page: with 3 items, position 0 goes to 1, 1 to 2 and 2 back to 0, and
     * no visible position also goes to 0. With one item or none it only reschedules, so the loop
     * keeps running without scrolling.
     */
    public final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                int current = layoutManager.findFirstVisibleItemPosition();
                smoothScrollToPosition(current == NO_POSITION || current >= items.size() - 1 ? 0 : current + 1);
            }
            startAutoScroll();
        }
    };

    public CF_RecyclerViewPager(Context context) {
        this(context, null);
    }

    public CF_RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CF_RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewPager, defStyle, 0);
        int activeColor = typedArray.getColor(R.styleable.RecyclerViewPager_svp_colorActiveIndicator, 0xDE000000);
        int inactiveColor = typedArray.getColor(R.styleable.RecyclerViewPager_svp_colorInactiveIndicator, 0x33000000);
        runAuto = typedArray.getBoolean(R.styleable.RecyclerViewPager_svp_runAuto, false);
        timeMillis = typedArray.getInt(R.styleable.RecyclerViewPager_svp_timeMillis, 3000);
        // Called after the last attribute read, since the TypedArray cannot be used once recycled.
        typedArray.recycle();

        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // The snap helper settles each fling or drag on a single page.
        new PagerSnapHelper().attachToRecyclerView(this);
        addItemDecoration(new CF_Indicator(activeColor, inactiveColor));

        pagerAdapter = new CF_PagerAdapter(context, items);
        // A click reaches the outer listener only if that position still has a laid-out view
        // holder and a listener is set; otherwise it is dropped.
        pagerAdapter.onItemClickListener = position -> {
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (onItemClickListener != null && holder != null) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        };
        setAdapter(pagerAdapter);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows the current items from the first page on, and restarts the automatic paging.
     */
    public void notifyDataChanged() {
        pagerAdapter.notifyDataSetChanged();
        scrollToPosition(0);
        startAutoScroll();
    }

    public void startAutoScroll() {
        // Removing first keeps a single pending post, so repeated calls do not speed up paging.
        removeCallbacks(autoScroll);
        // When runAuto is false or the view is detached nothing is posted; onAttachedToWindow
        // calls this again on attach.
        if (runAuto && isAttachedToWindow()) {
            postDelayed(autoScroll, timeMillis);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch down stops paging while the finger is down; up or cancel schedules the next page
        // a full delay later.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoScroll);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            startAutoScroll();
        }
        // The event still goes on to the RecyclerView, so dragging and clicks work as usual.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the post on detach stops the loop from running for a view that is off screen.
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
