package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Steps of a day as one bar per hour, scaled to the busiest hour.
 */
public class DayStepPanelBarView extends TouchBarsPanelView {

    public DayStepPanelBarView(Context context) {
        this(context, null);
    }

    public DayStepPanelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param steps steps of each hour, index 0 being 00:00 to 01:00
     */
    public void update(int[] steps) {
        int size = steps == null ? 0 : steps.length;
        int max = 1;
        for (int i = 0; i < size; i++) {
            max = Math.max(max, steps[i]);
        }
        int[] minutes = new int[size];
        float[] levels = new float[size];
        String[] texts = new String[size];
        for (int i = 0; i < size; i++) {
            minutes[i] = i * 60;
            levels[i] = steps[i] / (float) max;
            texts[i] = String.valueOf(steps[i]);
        }
        setBars(minutes, size == 0 ? new int[0] : steps, levels, texts);
    }

    @Override
    protected int colorOf(int value) {
        return 0xFFFFA726;
    }
}
