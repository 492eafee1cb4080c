/*
 * A vertical picker that draws the adapter's item texts in rows, with the current item centered
 * between two lines. Touch moves add to a pixel offset. Each full row height dragged steps the
 * current item through setCurrentItem, which clamps and notifies listeners, and the remaining
 * offset shifts the drawn rows. On release the wheel snaps to the nearest row. Row height comes
 * from the text size, and measured height is rows times row height.
 */
package com.lg.common.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lg.common.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 竖直拖动切换当前项, 当前项居中显示在两条分隔线之间
 */
public class WheelView extends View {

    /**
     * Null until setViewAdapter is called. Without an adapter the view draws only the two lines
     * and ignores touches.
     */
    private ArrayWheelAdapter<?> mAdapter;
    /**
     * Number of rows shown. It sets the measured height.
     */
    private int mVisibleItems = 5;
    private int mCurrentItem = 0;
    /** 拖动中未满一项的偏移(像素) */
    private float mScrollOffset;
    /**
     * Y of the previous touch event, used to compute the change on each move.
     */
    private float mLastY;
    private List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mLinePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    /**
     * Starts over at the first item without notifying listeners.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        mScrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        // Out-of-range indexes are clamped; e.g. 12 in a 10-item list becomes 9. The offset is
        // always cleared, and listeners fire only when the index actually changes.
        index = Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1));
        mScrollOffset = 0;
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            // Iterates over a copy, so a listener can add listeners during the callback.
            for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(mChangingListeners)) {
                listener.onChanged(this, old, mCurrentItem);
            }
        }
        invalidate();
    }

    private int getItemHeight() {
        // For example, 16 sp text at density 2 is 32 px, giving 80 px rows.
        return (int) (mTextPaint.getTextSize() * 2.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or smaller limit from the parent override the wanted height.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
        if (mAdapter == null) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Moves the baseline so each text is centered vertically on its row's y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        // One extra row past each half is drawn so partly scrolled edge rows still appear; e.g. 5
        // visible rows run i from -3 to 3.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            CharSequence text = mAdapter.getItemText(mCurrentItem + i);
            // Indexes before the first or after the last item come back null and are left blank.
            if (text == null) {
                continue;
            }
            mTextPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(text.toString(), x, centerY + i * itemHeight + mScrollOffset + baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // 每拖过一项的高度, 当前项移动一位(向下拖动显示前面的项)
                int itemHeight = getItemHeight();
                int steps = (int) (mScrollOffset / itemHeight);
                if (steps != 0) {
                    // Dragging down (positive offset) moves to earlier items. For example, offset
                    // 170 with 80 px rows gives 2 steps, target current minus 2, and 10 px left
                    // over.
                    int target = mCurrentItem - steps;
                    if (target < 0 || target >= mAdapter.getItemsCount()) {
                        // At either end the drag is dropped instead of moving past the list.
                        mScrollOffset = 0;
                    } else {
                        float rest = mScrollOffset - steps * itemHeight;
                        // setCurrentItem clears the offset, so the remainder is computed before
                        // the call and restored after it.
                        setCurrentItem(target);
                        mScrollOffset = rest;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手后回到最近的一项
                if (Math.abs(mScrollOffset) > getItemHeight() / 2f) {
                    // For example, an offset of -50 with 80 px rows moves one item forward, while
                    // an offset of 30 stays put.
                    setCurrentItem(mCurrentItem - (int) Math.signum(mScrollOffset));
                }
                mScrollOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
