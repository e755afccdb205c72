/*
 * Each gesture is tracked from ACTION_DOWN, which stores the start point and clears a flag. Each
 * move compares the sideways and vertical distance from that point. Once the sideways distance
 * passes the touch slop and exceeds the vertical one, every later move of that gesture returns
 * false without reaching SwipeRefreshLayout.
 */
package com.yc.gloryfitpro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves sideways drags to its children (a ViewPager or a horizontal
 * list): once a drag moves further sideways than down, it stops intercepting until the next touch.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * The system touch slop in pixels; smaller movements never count as a sideways drag.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean isHorizontalDrag; //本次手势是否为横向拖动

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                isHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is sideways it stays so until up, cancel or the next down.
                if (isHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // With a touch slop of 8, dx 12 and dy 5 marks the drag as sideways, while dx 12
                // and dy 20 is passed on, where a downward pull can start a refresh.
                if (dx > touchSlop && dx > dy) {
                    isHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared at the end of the gesture so the next one starts undecided.
                isHorizontalDrag = false;
                break;
        }
        // Down events and undecided moves still reach the superclass, so it sees each gesture from
        // its start.
        return super.onInterceptTouchEvent(ev);
    }
}
