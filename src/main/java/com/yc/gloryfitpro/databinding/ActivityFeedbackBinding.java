/*
 * Inflates activity_feedback and exposes its LinearLayout root and two EditTexts, each looked up
 * once by id via FragmentMineBinding.find in the private constructor.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_feedback: the feedback text, a contact and Send.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etFeedbackContent;
    @NonNull
    public final EditText etFeedbackContact;

    private ActivityFeedbackBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        etFeedbackContent = FragmentMineBinding.find(rootView, R.id.et_feedback_content);
        etFeedbackContact = FragmentMineBinding.find(rootView, R.id.et_feedback_contact);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which the constructor needs
        // as a LinearLayout; parent is only used for layout params here.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityFeedbackBinding((LinearLayout) root);
    }
}
