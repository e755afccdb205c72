/*
 * Gives typed access to activity_find_password. Both inflate overloads delegate to bind, which
 * finds the back image and the included form, wraps the form's view in a FragmentRegisterBinding
 * and only then builds the instance. A missing view ends in a NullPointerException that names it.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * The views of activity_find_password: the register form (included) under its own title.
 */
public final class ActivityFindPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final FragmentRegisterBinding form;

    private ActivityFindPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull FragmentRegisterBinding form) {
        this.rootView = rootView;
        this.back = back;
        this.form = form;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root for bind; attaching is done by hand and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_find_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // The form is looked up as a plain View first, and FragmentRegisterBinding.bind runs
            // only once that view is known to exist.
            id = R.id.form;
            View formView = ViewBindings.findChildViewById(rootView, id);
            if (formView == null) {
                break missingId;
            }
            FragmentRegisterBinding form = FragmentRegisterBinding.bind(formView);

            return new ActivityFindPasswordBinding((LinearLayout) rootView, back, form);
        }
        // If back is present but form is absent, id still holds R.id.form here, so the message
        // reports the form's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
