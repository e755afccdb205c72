/*
 * Gives typed access to the views of fragment_details_step_day. The only way in is inflate, which
 * inflates the layout, optionally attaches it to the parent and hands the root to the private
 * constructor. The constructor looks up all thirteen children by id through
 * FragmentMineBinding.find, so a binding either has every view or is never built.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.DayStepPanelBarView;

/**
 * Binding for fragment_details_step_day, the steps of a day.
 */
public final class FragmentDetailsStepDayBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final RecyclerView MyListView;
    @NonNull
    public final LinearLayout llTouchView;
    @NonNull
    public final DayStepPanelBarView mStepPanelBarView;
    @NonNull
    public final TextView otherDataSources;
    @NonNull
    public final RelativeLayout rlMore;
    @NonNull
    public final TextView todayDynamic;
    @NonNull
    public final TextView totalCalories;
    @NonNull
    public final TextView totalDistance;
    @NonNull
    public final TextView totalDistanceUnit;
    @NonNull
    public final TextView totalStep;
    @NonNull
    public final TextView tvCalendar;
    @NonNull
    public final TextView tvTouchTime;
    @NonNull
    public final TextView tvTouchValue;

    private FragmentDetailsStepDayBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        // Each lookup searches the root's descendants and throws a NullPointerException naming the
        // id when the view is missing, so a renamed id in the layout fails here, when the binding
        // is built.
        MyListView = FragmentMineBinding.find(rootView, R.id.MyListView);
        llTouchView = FragmentMineBinding.find(rootView, R.id.ll_touch_view);
        mStepPanelBarView = FragmentMineBinding.find(rootView, R.id.mStepPanelBarView);
        otherDataSources = FragmentMineBinding.find(rootView, R.id.other_data_sources);
        rlMore = FragmentMineBinding.find(rootView, R.id.rl_more);
        todayDynamic = FragmentMineBinding.find(rootView, R.id.today_dynamic);
        totalCalories = FragmentMineBinding.find(rootView, R.id.total_calories);
        totalDistance = FragmentMineBinding.find(rootView, R.id.total_distance);
        totalDistanceUnit = FragmentMineBinding.find(rootView, R.id.total_distance_unit);
        totalStep = FragmentMineBinding.find(rootView, R.id.total_step);
        tvCalendar = FragmentMineBinding.find(rootView, R.id.tv_calendar);
        tvTouchTime = FragmentMineBinding.find(rootView, R.id.tv_touch_time);
        tvTouchValue = FragmentMineBinding.find(rootView, R.id.tv_touch_value);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetailsStepDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters;
        // the attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_details_step_day, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws a NullPointerException.
            parent.addView(root);
        }
        // The layout's root must be a NestedScrollView, otherwise this cast throws
        // ClassCastException.
        return new FragmentDetailsStepDayBinding((NestedScrollView) root);
    }
}
