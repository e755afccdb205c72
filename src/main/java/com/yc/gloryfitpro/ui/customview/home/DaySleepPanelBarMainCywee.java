package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.yc.gloryfitpro.R;

/**
 * Last night's sleep on the home card: the segments side by side from the first start to the last
 * end, each as wide as its share of that span and coloured by its type, with the start and end
 * times under them.
 */
public class DaySleepPanelBarMainCywee extends View {
    private static final int MINUTES_OF_DAY = 24 * 60;
    // Colour per segment type 0..3 (stored sleep types 1..4); type 2 is awake time.
    private static final int[] TYPE_COLORS = {0xFF5E35B1, 0xFF42A5F5, 0xFFFFA726, 0xFF26C6DA};
    private int sumSleepTime;
    private int[] sleepTimes; //每段时长，分钟
    private int[] sleepTypes;
    private int[] startTimes; //每段开始时间，当天分钟数
    private final Paint segmentPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DaySleepPanelBarMainCywee(Context context) {
        this(context, null);
    }

    public DaySleepPanelBarMainCywee(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(getResources().getColor(R.color.text_gray));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param sumSleepTime total sleep in minutes; 0 clears the chart
     * @param sleepTimes   length of each segment, minutes
     * @param sleepTypes   type of each segment, 0..3
     * @param startTimes   start of each segment, minute of the day
     */
    public void update(int sumSleepTime, int[] sleepTimes, int[] sleepTypes, int[] startTimes) {
        this.sumSleepTime = sumSleepTime;
        this.sleepTimes = sleepTimes;
        this.sleepTypes = sleepTypes;
        this.startTimes = startTimes;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sumSleepTime <= 0 || sleepTimes == null || sleepTypes == null || startTimes == null
                    || startTimes.length == 0) {
            return;
        }
        int n = Math.min(sleepTimes.length, Math.min(sleepTypes.length, startTimes.length));
        // A night spans midnight: starts from noon on count as the evening before, so the
        // segments order the same whatever order they come in.
        int[] starts = new int[n];
        int begin = Integer.MAX_VALUE;
        int end = Integer.MIN_VALUE;
        for (int i = 0; i < n; i++) {
            starts[i] = startTimes[i] >= MINUTES_OF_DAY / 2 ? startTimes[i] - MINUTES_OF_DAY : startTimes[i];
            begin = Math.min(begin, starts[i]);
            end = Math.max(end, starts[i] + sleepTimes[i]);
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float bottom = getHeight() - getPaddingBottom() - (fm.descent - fm.ascent);
        if (end <= begin || width <= 0 || bottom <= getPaddingTop()) {
            return;
        }
        float perMinute = width / (end - begin);
        for (int i = 0; i < n; i++) {
            int type = Math.max(0, Math.min(TYPE_COLORS.length - 1, sleepTypes[i]));
            segmentPaint.setColor(TYPE_COLORS[type]);
            float x = left + (starts[i] - begin) * perMinute;
            canvas.drawRect(x, getPaddingTop(), x + sleepTimes[i] * perMinute, bottom, segmentPaint);
        }
        float textY = bottom - fm.ascent;
        canvas.drawText(toClock(begin), left, textY, textPaint);
        String endText = toClock(end);
        canvas.drawText(endText, left + width - textPaint.measureText(endText), textY, textPaint);
    }

    private static String toClock(int minute) {
        minute = (minute % MINUTES_OF_DAY + MINUTES_OF_DAY) % MINUTES_OF_DAY;
        return String.format("%02d:%02d", minute / 60, minute % 60);
    }
}
