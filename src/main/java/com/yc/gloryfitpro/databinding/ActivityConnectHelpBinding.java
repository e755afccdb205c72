/*
 * Inflates activity_connect_help and wraps only its LinearLayout root. No child views are looked
 * up, so getRoot is the whole interface to the layout.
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
 * Binding for activity_connect_help: the connection tips.
 */
public final class ActivityConnectHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityConnectHelpBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConnectHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the layout root and not parent; if attachToParent
        // is true the root is added afterwards, and parent must then be set.
        View root = inflater.inflate(R.layout.activity_connect_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityConnectHelpBinding((LinearLayout) root);
    }
}
