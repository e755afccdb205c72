/*
 * Inflates activity_system_settings and keeps only its root. No child view is held as a field, so
 * any row must be reached from getRoot. Instances come only from the three-argument inflate, which
 * attaches the view to parent when asked.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_system_settings: about, user agreement, log out and delete account rows.
 */
public final class ActivitySystemSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivitySystemSettingsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_system_settings, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the top element of activity_system_settings is not a
        // LinearLayout.
        return new ActivitySystemSettingsBinding((LinearLayout) root);
    }
}
