package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yc.gloryfitpro.R;

/**
 * Base of the home cards' day charts: one bar per reading over a 24-hour axis. A bar stands at
 * its minute of the day, its height is its level's share of the full height, its colour comes
 * from its value.
 */
public abstract class DayBarsPanelView extends View {
    private static final int MINUTES_OF_DAY = 24 * 60;
    private int[] minutes = new int[0];
    private int[] values = new int[0];
    private float[] levels = new float[0];
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    protected DayBarsPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(getResources().getColor(R.color.text_gray));
        axisPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        axisPaint.setStrokeWidth(density);
    }

    /**
     * @param minutes minute of the day of each reading
     * @param values  the readings
     * @param levels  bar height of each reading, 0 to 1 of the chart height
     */
    protected void setBars(int[] minutes, int[] values, float[] levels) {
        this.minutes = minutes;
        this.values = values;
        this.levels = levels;
        invalidate();
    }

    /**
     * @return the bar colour for a reading
     */
    protected abstract int colorOf(int value);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        Paint.FontMetrics fm = axisPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float baseline = getHeight() - getPaddingBottom() - textHeight;
        float chartHeight = baseline - getPaddingTop();
        if (width <= 0 || chartHeight <= 0) {
            return;
        }
        canvas.drawLine(left, baseline, left + width, baseline, axisPaint);
        // Hour labels every 6 hours; the first is left-aligned, the last right-aligned.
        for (int hour = 0; hour <= 24; hour += 6) {
            String label = String.format("%02d:00", hour);
            float x = left + width * hour / 24f - axisPaint.measureText(label) * hour / 24f;
            canvas.drawText(label, x, baseline - fm.ascent, axisPaint);
        }
        float barWidth = Math.max(2 * density, width / 96f);
        for (int i = 0; i < minutes.length; i++) {
            int minute = Math.max(0, Math.min(MINUTES_OF_DAY, minutes[i]));
            float x = left + (width - barWidth) * minute / MINUTES_OF_DAY;
            float level = Math.max(0f, Math.min(1f, levels[i]));
            barPaint.setColor(colorOf(values[i]));
            rect.set(x, baseline - chartHeight * level, x + barWidth, baseline);
            canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, barPaint);
        }
    }
}
