/*
 * Binds the fragment_history_ecg layout, a ConstraintLayout root containing a RecyclerView
 * (his_recyclerview) and an ImageView (iv_nodata). inflate builds the tree and delegates to bind.
 * bind finds both children in that order and throws a NullPointerException naming the first one
 * that is not found.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class FragmentHistoryEcgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView hisRecyclerview;

    @NonNull
    public final ImageView ivNodata;

    private FragmentHistoryEcgBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView hisRecyclerview, @NonNull ImageView ivNodata) {
        this.rootView = rootView;
        this.hisRecyclerview = hisRecyclerview;
        this.ivNodata = ivNodata;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryEcgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's XML layout params are not resolved against any
        // container and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryEcgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_history_ecg, parent, false);
        // parent must be non-null here, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryEcgBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.his_recyclerview;
            RecyclerView hisRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (hisRecyclerview == null) {
                break missingId;
            }

            id = R.id.iv_nodata;
            ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
            if (ivNodata == null) {
                break missingId;
            }

            // Both references are non-null at this point; the cast requires a ConstraintLayout
            // root.
            return new FragmentHistoryEcgBinding((ConstraintLayout) rootView, hisRecyclerview,
                    ivNodata);
        }
        // The id left from the failed lookup is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
