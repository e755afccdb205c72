/*
 * Inflates activity_training_plan and holds its progress text and progress bar as final fields,
 * found with FragmentMineBinding.find in the private constructor. Instances come only from the
 * three-argument inflate, which inflates unattached, attaches by hand when asked and casts the
 * root to LinearLayout.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_training_plan: this week's workouts against the goal, and Change goal.
 */
public final class ActivityTrainingPlanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTrainingProgress;
    @NonNull
    public final ProgressBar pbTrainingProgress;

    /**
     * Both lookups run against this root, and the results are stored with no check here.
     */
    private ActivityTrainingPlanBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvTrainingProgress = FragmentMineBinding.find(rootView, R.id.tv_training_progress);
        pbTrainingProgress = FragmentMineBinding.find(rootView, R.id.pb_training_progress);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainingPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_training_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityTrainingPlanBinding((LinearLayout) root);
    }
}
