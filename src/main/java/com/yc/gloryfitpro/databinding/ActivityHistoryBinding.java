/*
 * Inflates activity_history and keeps its LinearLayout root, a TextView and a ListView, both found
 * once by id in the private constructor via FragmentMineBinding.find.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_history: the stored workouts, or a line saying there are none.
 */
public final class ActivityHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvNoHistory;
    @NonNull
    public final ListView lvHistory;

    private ActivityHistoryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvNoHistory = FragmentMineBinding.find(rootView, R.id.tv_no_history);
        lvHistory = FragmentMineBinding.find(rootView, R.id.lv_history);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself; with attachToParent true the root
        // is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root element of activity_history has to be a LinearLayout for this cast to succeed.
        return new ActivityHistoryBinding((LinearLayout) root);
    }
}
