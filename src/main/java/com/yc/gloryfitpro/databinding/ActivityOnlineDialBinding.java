/*
 * Inflates activity_online_dial and keeps its LinearLayout root with a ProgressBar, a TextView and
 * a GridView, all looked up once by id in the private constructor through
 * FragmentMineBinding.find.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_online_dial: the server's watch faces and the sending progress.
 */
public final class ActivityOnlineDialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar pbUpload;
    @NonNull
    public final TextView tvNoWatchFace;
    @NonNull
    public final GridView gvWatchFace;

    private ActivityOnlineDialBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        pbUpload = FragmentMineBinding.find(rootView, R.id.pb_upload);
        tvNoWatchFace = FragmentMineBinding.find(rootView, R.id.tv_no_watch_face);
        gvWatchFace = FragmentMineBinding.find(rootView, R.id.gv_watch_face);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnlineDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation without attaching hands back the layout root rather than parent, which the
        // LinearLayout cast relies on; parent is only used for layout params.
        View root = inflater.inflate(R.layout.activity_online_dial, parent, false);
        // parent must be non-null when attachToParent is true, because the root is added to it by
        // hand here.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityOnlineDialBinding((LinearLayout) root);
    }
}
