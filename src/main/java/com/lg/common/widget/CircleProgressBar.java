/*
 * Paints a ring on top of a stock horizontal progress bar. The superclass keeps progress and max,
 * and onDraw draws a full background ring, then an arc sized by progress over max.
 */
package com.lg.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 圆形下载进度条: 灰色底环上画一段与进度成比例的彩色圆弧(从12点钟方向顺时针)
 */
public class CircleProgressBar extends ProgressBar {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mOval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        // 横向进度条样式: 确定进度模式, 否则setProgress不生效; 外观由onDraw画
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 makes progress a percentage.
        setMax(100);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * super.onDraw is not called, so the horizontal bar itself is never drawn.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the smaller side but at least 2 px; e.g. a 120 px view gives
        // a 10 px stroke.
        float stroke = Math.max(2, Math.min(getWidth(), getHeight()) / 12f);
        mPaint.setStrokeWidth(stroke);
        // Insetting the oval by half the stroke keeps the whole line inside the view.
        float half = stroke / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);

        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);

        mPaint.setColor(Color.parseColor("#1E88E5"));
        // -90 degrees is twelve o'clock, so progress 25 of 100 sweeps 90 degrees clockwise.
        canvas.drawArc(mOval, -90, 360f * getProgress() / getMax(), false, mPaint);
    }
}
