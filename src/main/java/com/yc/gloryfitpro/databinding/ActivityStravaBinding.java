/*
 * Inflates activity_strava and fills three final fields, the connect button, the disconnect button
 * and the status text, via FragmentMineBinding.find in the private constructor. Instances come
 * only from the three-argument inflate, which inflates unattached, attaches by hand when asked and
 * casts the root to LinearLayout.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_strava, the Strava connection screen.
 */
public final class ActivityStravaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btStravaConnect;
    @NonNull
    public final Button btStravaDisconnect;
    @NonNull
    public final TextView tvStravaStatus;

    /**
     * Lookups run against this root in field order, and each result is stored as is.
     */
    private ActivityStravaBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        btStravaConnect = FragmentMineBinding.find(rootView, R.id.bt_strava_connect);
        btStravaDisconnect = FragmentMineBinding.find(rootView, R.id.bt_strava_disconnect);
        tvStravaStatus = FragmentMineBinding.find(rootView, R.id.tv_strava_status);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStravaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps root as the layout's own root. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_strava, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityStravaBinding((LinearLayout) root);
    }
}
