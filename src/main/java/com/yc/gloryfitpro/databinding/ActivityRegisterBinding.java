/*
 * Inflates activity_register, or wraps a view inflated from it, and holds its back button and two
 * frame containers as final fields. Both inflate overloads end in bind, which checks back,
 * fl_container and fl_progress in that order and builds the binding only when all three are
 * present. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * The views of activity_register: the page that holds the register form, and its loading cover.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * A FrameLayout here, unlike the LinearLayout roots of the bindings beside it, so bind casts
     * to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flProgress;

    private ActivityRegisterBinding(@NonNull FrameLayout rootView, @NonNull ImageView back, @NonNull FrameLayout flContainer, @NonNull FrameLayout flProgress) {
        this.rootView = rootView;
        this.back = back;
        this.flContainer = flContainer;
        this.flProgress = flProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root itself. addView attaches it only on
        // request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Keeps the id under test. With fl_container absent, the message names fl_container and
        // fl_progress is never looked up.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.fl_progress;
            FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new ActivityRegisterBinding((FrameLayout) rootView, back, flContainer, flProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
