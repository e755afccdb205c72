/*
 * Inflates activity_world_clock_alarm and holds four views as final fields: its loading cover, add
 * button, swipe-enabled list and empty-state row. They are found with FragmentMineBinding.find in
 * the private constructor. The three-argument inflate is the only way in: it inflates unattached,
 * attaches by hand when asked and casts the root to RelativeLayout.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yc.gloryfitpro.R;

/**
 * Binding for activity_world_clock_alarm, the world clock list.
 */
public final class ActivityWorldClockAlarmBinding implements ViewBinding {
    /**
     * A RelativeLayout, so the cast in inflate throws ClassCastException if the layout's top
     * element is anything else.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout flLoading;
    @NonNull
    public final ImageView ivClockAdd;
    @NonNull
    public final SwipeRecyclerView mRecyclerView;
    @NonNull
    public final RelativeLayout rlNoClock;

    /**
     * Lookups run against this root in field order.
     */
    private ActivityWorldClockAlarmBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        flLoading = FragmentMineBinding.find(rootView, R.id.fl_loading);
        ivClockAdd = FragmentMineBinding.find(rootView, R.id.iv_clock_add);
        mRecyclerView = FragmentMineBinding.find(rootView, R.id.mRecyclerView);
        rlNoClock = FragmentMineBinding.find(rootView, R.id.rl_no_clock);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorldClockAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_world_clock_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityWorldClockAlarmBinding((RelativeLayout) root);
    }
}
