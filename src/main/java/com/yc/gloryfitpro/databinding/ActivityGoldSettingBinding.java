/*
 * Inflates activity_gold_setting and keeps its LinearLayout root, three EditTexts and a Button,
 * each resolved once by id in the private constructor through FragmentMineBinding.find.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_gold_setting, the daily goals.
 */
public final class ActivityGoldSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etStepGoal;
    @NonNull
    public final EditText etCalorieGoal;
    @NonNull
    public final EditText etDistanceGoal;
    @NonNull
    public final Button btSave;

    /**
     * Fields are set in declaration order from one root; each is final, so a new inflation needs a
     * new binding.
     */
    private ActivityGoldSettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        etStepGoal = FragmentMineBinding.find(rootView, R.id.et_step_goal);
        etCalorieGoal = FragmentMineBinding.find(rootView, R.id.et_calorie_goal);
        etDistanceGoal = FragmentMineBinding.find(rootView, R.id.et_distance_goal);
        btSave = FragmentMineBinding.find(rootView, R.id.bt_save);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoldSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the layout's own root is returned; parent still
        // supplies layout params and must be non-null only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_gold_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // ClassCastException results if the layout root is not a LinearLayout.
        return new ActivityGoldSettingBinding((LinearLayout) root);
    }
}
