/*
 * Inflates activity_unit_set and holds its three radio groups, for distance, weight and
 * temperature, as final fields. They are found with FragmentMineBinding.find in the private
 * constructor. The three-argument inflate is the only way to build one: it inflates unattached,
 * attaches by hand when asked and casts the root to LinearLayout.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_unit_set: distance, weight and temperature units.
 */
public final class ActivityUnitSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RadioGroup rgDistance;
    @NonNull
    public final RadioGroup rgWeight;
    @NonNull
    public final RadioGroup rgTemperature;

    /**
     * Lookups run against this root in field order.
     */
    private ActivityUnitSetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        rgDistance = FragmentMineBinding.find(rootView, R.id.rg_distance);
        rgWeight = FragmentMineBinding.find(rootView, R.id.rg_weight);
        rgTemperature = FragmentMineBinding.find(rootView, R.id.rg_temperature);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnitSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_unit_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityUnitSetBinding((LinearLayout) root);
    }
}
