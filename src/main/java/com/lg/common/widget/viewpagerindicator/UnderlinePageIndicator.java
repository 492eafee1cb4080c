/*
 * Draws a bar one page wide that slides with a ViewPager, and keeps a RadioGroup's tabs in step
 * with the selected page. setViewPager links the pager and tabs and registers this view as a page
 * listener. After that, the pager's scroll and select callbacks update the current page and
 * offset, and onDraw places the bar from them. setCurrentItem drives the pager from outside, such
 * as from a tab click.
 */
package com.lg.common.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 页卡下划线指示器: 随ViewPager滑动画一条下划线, 并让RadioGroup中第n个RadioButton跟随第n页选中
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private RadioGroup mRadioGroup;
    /**
     * Passed to ViewPager.setCurrentItem to choose an animated or an instant page change.
     */
    private boolean mSmoothScroll;
    private int mCurrentPage;
    /**
     * Fraction of the way from mCurrentPage toward the next page, as reported by onPageScrolled.
     * It is reset to 0 on selection.
     */
    private float mPositionOffset;

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#1E88E5"));
    }

    /**
     * @param smoothScroll setCurrentItem切页时是否带滑动动画
     */
    public void setViewPager(ViewPager viewPager, RadioGroup radioGroup, boolean smoothScroll) {
        mViewPager = viewPager;
        mRadioGroup = radioGroup;
        mSmoothScroll = smoothScroll;
        mViewPager.addOnPageChangeListener(this);
        // Reading the pager's current item right away makes the bar and tab start on that page
        // instead of page 0.
        mCurrentPage = mViewPager.getCurrentItem();
        checkTab(mCurrentPage);
        invalidate();
    }

    public void setCurrentItem(int item) {
        // Does nothing until setViewPager has run.
        if (mViewPager == null) {
            return;
        }
        mViewPager.setCurrentItem(item, mSmoothScroll);
        mCurrentPage = item;
        invalidate();
    }

    /**
     * Counts only RadioButton children, so other views in the group do not shift the mapping. For
     * children [button, divider, button], page 1 checks the third child. A position past the last
     * button checks nothing.
     */
    private void checkTab(int position) {
        if (mRadioGroup == null) {
            return;
        }
        int index = 0;
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            View child = mRadioGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                if (index == position) {
                    ((RadioButton) child).setChecked(true);
                    return;
                }
                index++;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        // With no pages there is no width to divide, so nothing is drawn.
        if (count == 0) {
            return;
        }
        // The width is split evenly among pages; e.g. 300 px and 3 pages give 100 px each.
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        // Page 1 scrolled 0.5 toward page 2 puts the bar's left edge at padding plus 150 px in
        // that example.
        float left = getPaddingLeft() + pageWidth * (mCurrentPage + mPositionOffset);
        canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        // Clearing the offset makes the bar snap to the selected page until the next scroll
        // callback.
        mPositionOffset = 0;
        checkTab(position);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
