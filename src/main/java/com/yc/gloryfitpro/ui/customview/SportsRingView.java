package com.yc.gloryfitpro.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yc.gloryfitpro.R;

/**
 * One progress ring of today's header (steps, distance or calories): a grey track and, over it, an
 * arc from the top, clockwise, for the share of the goal reached. Colour and width come from
 * app:ringColor and app:ringWidth.
 */
public class SportsRingView extends View {
    private Paint trackPaint;
    private Paint ringPaint;
    private final RectF ringRect = new RectF();
    private float progress; //0..1 of the goal

    public SportsRingView(Context context) {
        this(context, null);
    }

    public SportsRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int ringColor = getResources().getColor(R.color.main);
        float ringWidth = 8 * getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SportsRingView);
            ringColor = a.getColor(R.styleable.SportsRingView_ringColor, ringColor);
            ringWidth = a.getDimension(R.styleable.SportsRingView_ringWidth, ringWidth);
            a.recycle();
        }
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(ringWidth);
        trackPaint.setColor(ringColor);
        trackPaint.setAlpha(0x33);
        ringPaint = new Paint(trackPaint);
        ringPaint.setAlpha(0xFF);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Fills the ring to current / goal, at most a full circle. A goal of 0 or less empties it.
     */
    public void setProgress(float current, float goal) {
        progress = goal > 0 ? Math.max(0f, Math.min(1f, current / goal)) : 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        ringRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(ringRect, 0, 360, false, trackPaint);
        if (progress > 0) {
            canvas.drawArc(ringRect, -90, 360 * progress, false, ringPaint);
        }
    }
}
