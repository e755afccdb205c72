package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Blood oxygen bar of the home card, 70 to 100 % in zones low, slightly low and normal (90, 95),
 * pointing at the latest reading.
 */
public class DayMainOxygenPanelBar extends RangePanelBarView {
    private static final float[] BOUNDS = {70, 90, 95, 100};
    private static final int[] COLORS = {0xFFEF5350, 0xFFFFA726, 0xFF26A69A};

    public DayMainOxygenPanelBar(Context context) {
        this(context, null);
    }

    public DayMainOxygenPanelBar(Context context, AttributeSet attrs) {
        super(context, attrs, BOUNDS, COLORS);
    }

    /**
     * @param oxygenValue saturation in %; 0 or less means no reading and clears the pointer
     */
    public void update(int oxygenValue) {
        if (oxygenValue > 0) {
            setMarkers(oxygenValue);
        } else {
            setMarkers();
        }
    }
}
