package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yc.gloryfitpro.R;

/**
 * Base of the home cards' range bars: a horizontal track from bounds[0] to the last bound, split
 * into coloured zones at the bounds between, with a pointer above the track at each reading.
 */
public abstract class RangePanelBarView extends View {
    private final float[] bounds;
    private final int[] zoneColors;
    private float[] markers = new float[0];
    private final Paint zonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();
    private final float density;

    /**
     * @param bounds     ascending: scale start, the zone boundaries, scale end
     * @param zoneColors one colour per zone, bounds.length - 1 of them
     */
    protected RangePanelBarView(Context context, AttributeSet attrs, float[] bounds, int[] zoneColors) {
        super(context, attrs);
        this.bounds = bounds;
        this.zoneColors = zoneColors;
        density = getResources().getDisplayMetrics().density;
        markerPaint.setColor(getResources().getColor(R.color.text_black));
    }

    /**
     * Readings to point at, clamped to the scale. None clears the pointers.
     */
    protected void setMarkers(float... values) {
        markers = values;
        invalidate();
    }

    private float toX(float value, float left, float width) {
        float min = bounds[0];
        float max = bounds[bounds.length - 1];
        float v = Math.max(min, Math.min(max, value));
        return left + (v - min) / (max - min) * width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float trackHeight = 6 * density;
        float pointer = 5 * density;
        float bottom = getHeight() - getPaddingBottom();
        float top = Math.max(getPaddingTop() + pointer * 2, bottom - trackHeight);
        if (width <= 0) {
            return;
        }
        // Zones are drawn as rounded pieces with a small gap between them.
        float gap = density;
        for (int i = 0; i < zoneColors.length; i++) {
            zonePaint.setColor(zoneColors[i]);
            rect.set(toX(bounds[i], left, width) + (i > 0 ? gap : 0), top,
                    toX(bounds[i + 1], left, width), bottom);
            canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, zonePaint);
        }
        for (float value : markers) {
            float x = toX(value, left, width);
            path.reset();
            path.moveTo(x - pointer, top - pointer * 2);
            path.lineTo(x + pointer, top - pointer * 2);
            path.lineTo(x, top - gap);
            path.close();
            canvas.drawPath(path, markerPaint);
        }
    }
}
