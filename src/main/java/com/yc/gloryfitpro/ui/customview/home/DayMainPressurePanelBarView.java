package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;

import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;

import java.util.List;

/**
 * Pressure chart of the home card: today's readings (0 to 100) as bars over the day, coloured by
 * the card's bands: relaxed below 30, normal below 60, moderate below 80, high from 80.
 */
public class DayMainPressurePanelBarView extends DayBarsPanelView {

    public DayMainPressurePanelBarView(Context context) {
        this(context, null);
    }

    public DayMainPressurePanelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(List<MoodPressureFatigueInfo> list) {
        int size = list == null ? 0 : list.size();
        int[] minutes = new int[size];
        int[] values = new int[size];
        float[] levels = new float[size];
        for (int i = 0; i < size; i++) {
            minutes[i] = list.get(i).getTime();
            values[i] = list.get(i).getPressureValue();
            levels[i] = values[i] / 100f;
        }
        setBars(minutes, values, levels);
    }

    @Override
    protected int colorOf(int value) {
        if (value < 30) {
            return 0xFF42A5F5;
        } else if (value < 60) {
            return 0xFF66BB6A;
        } else if (value < 80) {
            return 0xFFFFA726;
        }
        return 0xFFEF5350;
    }
}
