package com.yc.gloryfitpro.ui.customview.smart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Marks the refresh header's place inside a FySmartRefreshLayout. The layout shows its own circle
 * spinner while pulled or refreshing, so this view takes no room and draws nothing.
 */
public class CircleClassicsHeader extends View {

    public CircleClassicsHeader(Context context) {
        super(context);
    }

    public CircleClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
