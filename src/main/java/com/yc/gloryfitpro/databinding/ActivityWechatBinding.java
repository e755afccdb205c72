/*
 * Inflates activity_wechat and holds its status text as the only child field, found with
 * FragmentMineBinding.find in the private constructor. The three-argument inflate is the only way
 * in: it attaches the view to parent by hand when asked and casts the root to LinearLayout.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_wechat, the WeChat Sport screen.
 */
public final class ActivityWechatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvWechatStatus;

    private ActivityWechatBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvWechatStatus = FragmentMineBinding.find(rootView, R.id.tv_wechat_status);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps root as the layout's own root. Attaching needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_wechat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityWechatBinding((LinearLayout) root);
    }
}
