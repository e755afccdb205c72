package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Blood pressure bar of the home card, 40 to 200 mmHg in zones low, normal, elevated, high and
 * very high (90, 120, 140, 160), pointing at the latest systolic and diastolic values.
 */
public class DayMainBpPanelBar extends RangePanelBarView {
    private static final float[] BOUNDS = {40, 90, 120, 140, 160, 200};
    private static final int[] COLORS = {0xFF42A5F5, 0xFF66BB6A, 0xFFFFCA28, 0xFFFFA726, 0xFFEF5350};

    public DayMainBpPanelBar(Context context) {
        this(context, null);
    }

    public DayMainBpPanelBar(Context context, AttributeSet attrs) {
        super(context, attrs, BOUNDS, COLORS);
    }

    /**
     * @param high systolic pressure, mmHg
     * @param low  diastolic pressure, mmHg
     */
    public void update(int high, int low) {
        setMarkers(high, low);
    }
}
