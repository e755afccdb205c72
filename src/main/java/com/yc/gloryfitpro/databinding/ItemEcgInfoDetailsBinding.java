/*
 * Exposes the card, three text views and root LinearLayout of the item_ecg_info_details layout as
 * final fields. The inflate overloads build the view tree and delegate to bind. bind checks each
 * child id in order and then either constructs the binding or throws, naming the first absent id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ItemEcgInfoDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as CardView, so a view of another class under ecg_cardview throws
     * ClassCastException when bind assigns it.
     */
    @NonNull
    public final CardView ecgCardview;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvEcgHRV;

    @NonNull
    public final TextView tvHrvstr;

    private ItemEcgInfoDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull CardView ecgCardview, @NonNull TextView tvCount, @NonNull TextView tvEcgHRV,
            @NonNull TextView tvHrvstr) {
        this.rootView = rootView;
        this.ecgCardview = ecgCardview;
        this.tvCount = tvCount;
        this.tvEcgHRV = tvEcgHRV;
        this.tvHrvstr = tvHrvstr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEcgInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, which leaves the root detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEcgInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and parent is used only for layout params; the add below
        // runs only when attachToParent is true and then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ecg_info_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEcgInfoDetailsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break, it identifies the missing view.
        int id;
        missingId: {
            id = R.id.ecg_cardview;
            CardView ecgCardview = ViewBindings.findChildViewById(rootView, id);
            if (ecgCardview == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_ecgHRV;
            TextView tvEcgHRV = ViewBindings.findChildViewById(rootView, id);
            if (tvEcgHRV == null) {
                break missingId;
            }

            id = R.id.tv_hrvstr;
            TextView tvHrvstr = ViewBindings.findChildViewById(rootView, id);
            if (tvHrvstr == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, the only point where its type is checked.
            return new ItemEcgInfoDetailsBinding((LinearLayout) rootView, ecgCardview, tvCount,
                    tvEcgHRV, tvHrvstr);
        }
        // Example: with ecg_cardview and tv_count present but tv_ecgHRV absent, the message is the
        // fixed prefix followed by the resource name of tv_ecgHRV.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
