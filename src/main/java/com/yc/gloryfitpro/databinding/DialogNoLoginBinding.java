/*
 * Binds the dialog_no_login layout, a FrameLayout root holding two TextViews, tv_determine and
 * tv_title. inflate builds the tree and passes it to bind. bind resolves both ids in order and
 * returns a holder, or throws a NullPointerException whose message carries the resource name of
 * the first id not found.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class DialogNoLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvDetermine;

    @NonNull
    public final TextView tvTitle;

    private DialogNoLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDetermine,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDetermine = tvDetermine;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here because attaching is handled
        // separately. Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_no_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // tv_determine is checked before tv_title, so if both are missing the exception names
            // tv_determine.
            id = R.id.tv_determine;
            TextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
            if (tvDetermine == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogNoLoginBinding((FrameLayout) rootView, tvDetermine, tvTitle);
        }
        // getResourceName turns the numeric id left by the failed lookup into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
