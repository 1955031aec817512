/*
 * Custom meter view. setProgress stores a percentage and invalidates, and onDraw draws a full
 * light-grey ring and then a green arc over it. Both are drawn in a square fitted to the smaller
 * side.
 */
package com.galsavik.signal.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The meter: a grey ring with a green arc over progress percent of it, starting at the top.
 */
public class CircularProgress extends View {

    /**
     * Stroke width in pixels, also used to inset the bounds by half so the stroke is not clipped
     * at the view's edges.
     */
    private static final float STROKE = 24f;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircularProgress(Context context) {
        this(context, null);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(STROKE);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(STROKE);
        arcPaint.setColor(Color.rgb(46, 125, 50));
    }

    /**
     * Percent of the ring to fill, 0-100.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // With a 200x300 view the square side is 200, and the stroke's centre line runs from 12 to
        // 188.
        bounds.set(STROKE / 2, STROKE / 2, size - STROKE / 2, size - STROKE / 2);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise 3.6 degrees per percent; 50 gives
        // 180 degrees, half the ring.
        canvas.drawArc(bounds, -90, progress * 3.6f, false, arcPaint);
    }
}
