/*
 * Binds the activity_fence_setting layout. inflate builds the view tree and hands its root to
 * bind, which looks up back, geo_setting_recyclerview and iv_nodata in that order. It wraps them
 * with the LinearLayout root in a holder of final fields. If any of the three ids is absent, bind
 * throws rather than returning a partial binding.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityFenceSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView geoSettingRecyclerview;

    @NonNull
    public final ImageView ivNodata;

    /**
     * Private, so every instance comes from bind with all three views already checked for null.
     */
    private ActivityFenceSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull RecyclerView geoSettingRecyclerview, @NonNull ImageView ivNodata) {
        this.rootView = rootView;
        this.back = back;
        this.geoSettingRecyclerview = geoSettingRecyclerview;
        this.ivNodata = ivNodata;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFenceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFenceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root, not parent.
        // parent only supplies layout params and must be non-null for the addView below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_fence_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFenceSettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported after the block.
        int id;
        // If both geo_setting_recyclerview and iv_nodata are missing, id is left at
        // R.id.geo_setting_recyclerview, because that lookup runs first and breaks out.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.geo_setting_recyclerview;
            RecyclerView geoSettingRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (geoSettingRecyclerview == null) {
                break missingId;
            }

            id = R.id.iv_nodata;
            ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
            if (ivNodata == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root class throws
            // a ClassCastException here.
            return new ActivityFenceSettingBinding((LinearLayout) rootView, back, geoSettingRecyclerview, ivNodata);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
