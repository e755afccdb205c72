/*
 * Wraps an inflated details_temperature_real view, whose root must be a FrameLayout, and looks up
 * its one child once so callers hold a typed reference.
 */
package com.yc.gloryfitpro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for details_temperature_real: the "measuring" sign of the body-temperature details.
 */
public final class DetailsTemperatureRealBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout llTestingP;

    private DetailsTemperatureRealBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Throws a NullPointerException naming ll_testing_p if the layout lacks it, so a built
        // binding never holds null here.
        llTestingP = FragmentMineBinding.find(rootView, R.id.ll_testing_p);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsTemperatureRealBinding bind(@NonNull View rootView) {
        return new DetailsTemperatureRealBinding((FrameLayout) rootView);
    }
}
