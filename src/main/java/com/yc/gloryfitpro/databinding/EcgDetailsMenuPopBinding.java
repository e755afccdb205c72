/*
 * Holds the two TextViews, tv_describe and tv_history, of the ecg_details_menu_pop layout beneath
 * a LinearLayout root. Both inflate overloads end in bind, which can also be called on its own
 * when the view tree already exists. bind resolves the children in order and throws on the first
 * one absent.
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
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class EcgDetailsMenuPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvHistory;

    private EcgDetailsMenuPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescribe,
            @NonNull TextView tvHistory) {
        this.rootView = rootView;
        this.tvDescribe = tvDescribe;
        this.tvHistory = tvHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received; no new lookup is made.
        return rootView;
    }

    @NonNull
    public static EcgDetailsMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EcgDetailsMenuPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ecg_details_menu_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EcgDetailsMenuPopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // On a break, id still holds the id of the lookup that just returned null, which the code
        // after the block reports.
        missingId: {
            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_history;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a LinearLayout; otherwise a
            // ClassCastException is raised instead of the missing-view error.
            return new EcgDetailsMenuPopBinding((LinearLayout) rootView, tvDescribe, tvHistory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
