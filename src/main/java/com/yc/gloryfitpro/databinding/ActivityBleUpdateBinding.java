/*
 * Inflates activity_ble_update and keeps its LinearLayout root with one button and two text views.
 * All three are resolved by id once in the private constructor through FragmentMineBinding.find
 * and exposed as final public fields.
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
 * Binding for activity_ble_update, the firmware upgrade screen.
 */
public final class ActivityBleUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btUpgrade;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvVersion;

    private ActivityBleUpdateBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        btUpgrade = FragmentMineBinding.find(rootView, R.id.bt_upgrade);
        tvDescription = FragmentMineBinding.find(rootView, R.id.tv_description);
        tvVersion = FragmentMineBinding.find(rootView, R.id.tv_version);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBleUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that the constructor
        // casts; when attachToParent is true the view is added to parent by hand, so parent must
        // not be null then.
        View root = inflater.inflate(R.layout.activity_ble_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityBleUpdateBinding((LinearLayout) root);
    }
}
