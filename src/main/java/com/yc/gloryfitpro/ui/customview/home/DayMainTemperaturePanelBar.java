package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Body temperature bar of the home card, 35 to 42 °C in zones low, normal, slight fever and fever
 * (36, 37.3, 38), pointing at the latest reading.
 */
public class DayMainTemperaturePanelBar extends RangePanelBarView {
    private static final float[] BOUNDS = {35f, 36f, 37.3f, 38f, 42f};
    private static final int[] COLORS = {0xFF42A5F5, 0xFF66BB6A, 0xFFFFCA28, 0xFFEF5350};

    public DayMainTemperaturePanelBar(Context context) {
        this(context, null);
    }

    public DayMainTemperaturePanelBar(Context context, AttributeSet attrs) {
        super(context, attrs, BOUNDS, COLORS);
    }

    /**
     * Whole degrees; 0 or less means no reading and clears the pointer.
     */
    public void update(int temperature) {
        updateValue(temperature);
    }

    /**
     * Degrees Celsius; 0 or less means no reading and clears the pointer.
     */
    public void updateValue(float temperature) {
        if (temperature > 0) {
            setMarkers(temperature);
        } else {
            setMarkers();
        }
    }
}
