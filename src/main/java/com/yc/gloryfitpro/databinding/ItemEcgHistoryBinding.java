/*
 * Binds the item_ecg_history layout to typed fields: an image, three text views and the root
 * layout, which is exposed both as rootView and as itemLayout. inflate reads the layout and passes
 * its root to bind. bind finds the four children by id and throws if any is absent, so a returned
 * instance has every field set.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ItemEcgHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemIvDelte;

    /**
     * Set to the root itself in bind, so this field and getRoot return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView itemTvEcgHrv;

    @NonNull
    public final TextView itemTvEcgName;

    @NonNull
    public final TextView itemTvTime;

    private ItemEcgHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvDelte,
            @NonNull LinearLayout itemLayout, @NonNull TextView itemTvEcgHrv,
            @NonNull TextView itemTvEcgName, @NonNull TextView itemTvTime) {
        this.rootView = rootView;
        this.itemIvDelte = itemIvDelte;
        this.itemLayout = itemLayout;
        this.itemTvEcgHrv = itemTvEcgHrv;
        this.itemTvEcgName = itemTvEcgName;
        this.itemTvTime = itemTvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEcgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent; the caller must attach the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEcgHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root that parent's layout params;
        // addView below attaches only when asked and fails on a null parent.
        View root = inflater.inflate(R.layout.item_ecg_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEcgHistoryBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so the exception after the block can name whichever id
        // came back null.
        int id;
        missingId: {
            id = R.id.item_iv_delte;
            ImageView itemIvDelte = ViewBindings.findChildViewById(rootView, id);
            if (itemIvDelte == null) {
                break missingId;
            }

            // The item layout is the root, cast instead of looked up; the cast fails for a root
            // that is not a LinearLayout.
            LinearLayout itemLayout = (LinearLayout) rootView;

            id = R.id.item_tv_ecgHrv;
            TextView itemTvEcgHrv = ViewBindings.findChildViewById(rootView, id);
            if (itemTvEcgHrv == null) {
                break missingId;
            }

            id = R.id.item_tv_ecgName;
            TextView itemTvEcgName = ViewBindings.findChildViewById(rootView, id);
            if (itemTvEcgName == null) {
                break missingId;
            }

            id = R.id.item_tv_time;
            TextView itemTvTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTvTime == null) {
                break missingId;
            }

            return new ItemEcgHistoryBinding((LinearLayout) rootView, itemIvDelte, itemLayout,
                    itemTvEcgHrv, itemTvEcgName, itemTvTime);
        }
        // If item_iv_delte resolves but item_tv_ecgHrv does not, the exception names
        // item_tv_ecgHrv, and the later ids are not checked once one fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
