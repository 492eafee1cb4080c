/*
 * Draws three evenly spaced concentric rings and, while searching, a filled 60-degree wedge that
 * advances 3 degrees per frame. The animation drives itself: each onDraw in searching mode
 * schedules the next redraw 30 ms later. Turning searching off therefore stops it at the next
 * frame. The angle is kept, so the sweep resumes where it stopped.
 */
package cyrevik.ll.android.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 搜索雷达: 同心圆加一条转动的扫描扇形, setSearching(true)时转动
 */
public class SearchRadarView extends View {
    private static final int SWEEP_STEP = 3;// 每帧转过的角度
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean searching;
    private int angle;

    public SearchRadarView(Context context) {
        this(context, null);
    }

    public SearchRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2);
        circlePaint.setColor(Color.argb(0x99, 0x1E, 0x88, 0xE5));
        sweepPaint.setStyle(Paint.Style.FILL);
        sweepPaint.setColor(Color.argb(0x55, 0x1E, 0x88, 0xE5));
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius fits the smaller half-dimension, minus 2 px for the 2 px stroke. For example,
        // a 200 by 300 view gives r = 98.
        float r = Math.min(cx, cy) - 2;
        for (int i = 1; i <= 3; i++) {
            // r is a float, so the rings land exactly at r/3, 2r/3 and r.
            canvas.drawCircle(cx, cy, r * i / 3, circlePaint);
        }
        if (searching) {
            oval.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(oval, angle, 60, true, sweepPaint);
            // The modulo keeps the angle within 0..359. At 30 ms per frame, a full turn takes 120
            // frames, at least 3.6 s.
            angle = (angle + SWEEP_STEP) % 360;
            postInvalidateDelayed(30);
        }
    }
}
