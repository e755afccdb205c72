package com.yc.gloryfitpro.ui.customview.smart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout of the home page. SwipeRefreshLayout pulls its first child that is not
 * its spinner, so a CircleClassicsHeader declared before the content is moved behind it: the
 * content is pulled and the header stays a placeholder.
 */
public class FySmartRefreshLayout extends SwipeRefreshLayout {

    public FySmartRefreshLayout(Context context) {
        super(context);
    }

    public FySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof CircleClassicsHeader) {
                removeViewAt(i);
                addView(child);
            }
        }
    }
}
