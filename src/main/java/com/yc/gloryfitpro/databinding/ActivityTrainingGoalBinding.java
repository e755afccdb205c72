/*
 * Inflates activity_training_goal and holds its single goal input field, found with
 * FragmentMineBinding.find in the private constructor. The three-argument inflate is the only way
 * in: it inflates unattached, adds the view to parent when asked and casts the root to
 * LinearLayout.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_training_goal: the weekly workouts goal and Save.
 */
public final class ActivityTrainingGoalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etTrainingGoal;

    private ActivityTrainingGoalBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        etTrainingGoal = FragmentMineBinding.find(rootView, R.id.et_training_goal);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainingGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps root as the layout's own root. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_training_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityTrainingGoalBinding((LinearLayout) root);
    }
}
