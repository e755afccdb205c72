/*
 * Builds a typed handle on activity_background_permissions. Both inflate overloads end in bind,
 * which checks that the back image and the next button exist before calling the private
 * constructor, so a built instance never holds a null view.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * The views of activity_background_permissions: the background-running advice and its "next" button.
 */
public final class ActivityBackgroundPermissionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final Button butNext;

    private ActivityBackgroundPermissionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button butNext) {
        this.rootView = rootView;
        this.back = back;
        this.butNext = butNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBackgroundPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackgroundPermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from returning parent, so bind receives the layout
        // root; attaching is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_background_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBackgroundPermissionsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, and a failed lookup breaks out of this
        // labelled block with that id still set, so the code after the block reports the first
        // view that was not found.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.but_next;
            Button butNext = ViewBindings.findChildViewById(rootView, id);
            if (butNext == null) {
                break missingId;
            }

            return new ActivityBackgroundPermissionsBinding((LinearLayout) rootView, back, butNext);
        }
        // For example, if back is found but but_next is not, id holds R.id.but_next and the
        // exception message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
