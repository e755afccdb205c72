package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yc.gloryfitpro.listener.ViewTouchListener;
import com.yc.gloryfitpro.utils.TimeFormatUtils;

/**
 * A day chart of the details screens: while a finger is on it, the listener gets the time and value
 * of the bar nearest the finger; when the finger leaves, dismiss.
 */
public abstract class TouchBarsPanelView extends DayBarsPanelView {
    private ViewTouchListener touchListener;
    private int[] minutes = new int[0];
    private String[] texts = new String[0];

    protected TouchBarsPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchListener(ViewTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * @param texts the value of each bar as the listener shows it
     */
    protected void setBars(int[] minutes, int[] values, float[] levels, String[] texts) {
        this.minutes = minutes;
        this.texts = texts;
        setBars(minutes, values, levels);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener == null || minutes.length == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchListener.dismiss();
            return true;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float minute = width <= 0 ? 0 : (event.getX() - getPaddingLeft()) * 24 * 60 / width;
        int nearest = 0;
        for (int i = 1; i < minutes.length; i++) {
            if (Math.abs(minutes[i] - minute) < Math.abs(minutes[nearest] - minute)) {
                nearest = i;
            }
        }
        touchListener.onResult(TimeFormatUtils.minuteToTimeString(minutes[nearest], true), texts[nearest]);
        return true;
    }
}
