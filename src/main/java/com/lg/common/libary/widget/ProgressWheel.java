/*
 * Spinner view that draws a 270-degree arc whose start angle turns once per second, and redraws
 * itself every 30 ms while shown.
 */
package com.lg.common.libary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 转动的圆弧进度
 */
public class ProgressWheel extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mSize;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        mSize = (int) (40 * density);
        mPaint.setColor(0xff1e88e5);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 40dp square; resolveSize lets an exact or smaller limit from the parent take
        // precedence.
        setMeasuredDimension(resolveSize(mSize, widthMeasureSpec), resolveSize(mSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mPaint.getStrokeWidth();
        // The diameter is inset by one stroke width on each side. At density 2 an 80px view with a
        // 6px stroke gives d=68 and left=6.
        float d = Math.min(getWidth(), getHeight()) - stroke * 2;
        float left = (getWidth() - d) / 2, top = (getHeight() - d) / 2;
        mRect.set(left, top, left + d, top + d);
        // The angle comes from uptime, so 250 ms into a second gives 90 degrees whatever the frame
        // rate.
        float start = (SystemClock.uptimeMillis() % 1000) * 360f / 1000f;
        canvas.drawArc(mRect, start, 270, false, mPaint);
        // Redraws are no longer scheduled once the view is not shown.
        if (isShown())
            postInvalidateDelayed(30);
    }
}
