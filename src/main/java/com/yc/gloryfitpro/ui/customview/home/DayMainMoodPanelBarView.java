/*
 * Turns the day's mood readings into bar arrays for DayBarsPanelView, which places each bar at its
 * minute and calls colorOf for its colour.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;

import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;

import java.util.List;

/**
 * Mood chart of the home card: today's moods as bars over the day, a third of the height per
 * level: 0 negative, 1 neutral, 2 positive. Readings of -1 (no mood) are left out.
 */
public class DayMainMoodPanelBarView extends DayBarsPanelView {

    public DayMainMoodPanelBarView(Context context) {
        this(context, null);
    }

    public DayMainMoodPanelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(List<MoodPressureFatigueInfo> list) {
        // Readings with a mood are counted first so the arrays are sized exactly; a null list
        // gives empty arrays and an empty chart.
        int size = 0;
        if (list != null) {
            for (MoodPressureFatigueInfo info : list) {
                if (info.getMoodValue() >= 0) {
                    size++;
                }
            }
        }
        int[] minutes = new int[size];
        int[] values = new int[size];
        float[] levels = new float[size];
        int n = 0;
        for (int i = 0; list != null && i < list.size(); i++) {
            int mood = list.get(i).getMoodValue();
            if (mood >= 0) {
                minutes[n] = list.get(i).getTime();
                values[n] = mood;
                // Mood 0 gives 1/3 of the height and 1 gives 2/3; 2 or any larger value is capped
                // at the full height.
                levels[n] = (Math.min(mood, 2) + 1) / 3f;
                n++;
            }
        }
        setBars(minutes, values, levels);
    }

    @Override
    protected int colorOf(int value) {
        // Values above 2 share the positive colour, matching their capped bar height.
        if (value >= 2) {
            return 0xFF66BB6A;
        } else if (value == 1) {
            return 0xFF42A5F5;
        }
        return 0xFFFFA726;
    }
}
