/*
 * Holds the views of the dialog_location_out_range layout: a FrameLayout root with a
 * CircleImageView and three TextViews. Construction goes through inflate, which builds the view
 * tree and optionally attaches it, and then through bind. bind resolves each child id in a fixed
 * order and either returns a holder with every reference filled or throws naming the first id it
 * could not find. The fields are final and set once, so a holder reflects the tree as it was when
 * bind ran.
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
import com.yc.gloryfitpro.ui.customview.mime.CircleImageView;

public final class DialogLocationOutRangeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView itemIvHead;

    @NonNull
    public final TextView tvDetermine;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvNoet;

    private DialogLocationOutRangeBinding(@NonNull FrameLayout rootView,
            @NonNull CircleImageView itemIvHead, @NonNull TextView tvDetermine,
            @NonNull TextView tvNick, @NonNull TextView tvNoet) {
        this.rootView = rootView;
        this.itemIvHead = itemIvHead;
        this.tvDetermine = tvDetermine;
        this.tvNick = tvNick;
        this.tvNoet = tvNoet;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLocationOutRangeBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent and never attaches, so the root gets no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLocationOutRangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_location_out_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLocationOutRangeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is overwritten before each lookup, so on a break it names the lookup that failed. For
        // example, if both tv_nick and tv_noet are absent, the search stops at tv_nick and the
        // message names tv_nick.
        missingId: {
            id = R.id.item_iv_head;
            CircleImageView itemIvHead = ViewBindings.findChildViewById(rootView, id);
            if (itemIvHead == null) {
                break missingId;
            }

            id = R.id.tv_determine;
            TextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
            if (tvDetermine == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_noet;
            TextView tvNoet = ViewBindings.findChildViewById(rootView, id);
            if (tvNoet == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null.
            return new DialogLocationOutRangeBinding((FrameLayout) rootView, itemIvHead,
                    tvDetermine, tvNick, tvNoet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
