/*
 * Turns the day's temperature readings into bar heights, text labels and tenth-degree values for
 * TouchBarsPanelView, which draws them and calls colorOf on each value.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;

import com.yc.gloryfitpro.entity.home.TemperatureInfo;

import java.util.List;

/**
 * Body temperature of a day as bars from 34 to 42 °C: blue below 36, green to 37.3, red above.
 */
public class DayTemperaturePanelBarView extends TouchBarsPanelView {

    public DayTemperaturePanelBarView(Context context) {
        this(context, null);
    }

    public DayTemperaturePanelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(List<TemperatureInfo> list) {
        int size = list == null ? 0 : list.size();
        int[] minutes = new int[size];
        int[] values = new int[size];
        float[] levels = new float[size];
        String[] texts = new String[size];
        for (int i = 0; i < size; i++) {
            float temperature = list.get(i).getBodyTemperature();
            minutes[i] = list.get(i).getTime();
            // Values are kept in tenths of a degree so the int-based colorOf can test 37.3; for
            // example, 36.84 rounds to 368, which is green.
            values[i] = Math.round(temperature * 10);
            // 34 °C is the bottom of the bar and 42 °C the top: 38 gives (38 - 34) / 8 = 0.5.
            levels[i] = (temperature - 34) / 8f;
            texts[i] = String.valueOf(temperature);
        }
        setBars(minutes, values, levels, texts);
    }

    @Override
    protected int colorOf(int value) {
        // Comparing tenths puts exactly 37.3 (373) in the green band.
        if (value < 360) {
            return 0xFF42A5F5;
        } else if (value <= 373) {
            return 0xFF66BB6A;
        }
        return 0xFFEF5350;
    }
}
