/*
 * Binds the item_fence_address layout, whose root is a RelativeLayout, to a container, an image
 * and three text views held in final fields. inflate builds the tree and calls bind. bind verifies
 * each of the five child ids in turn before constructing the instance, and the first id that
 * returns null ends binding with an exception naming it.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ItemFenceAddressBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so getRoot returns that type and the cast in bind fails for any
     * other root class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout adderssLy;

    @NonNull
    public final ImageView itemIvSelce;

    @NonNull
    public final TextView itemTvDistance;

    @NonNull
    public final TextView itemTvDistrict;

    @NonNull
    public final TextView itemTvName;

    private ItemFenceAddressBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout adderssLy, @NonNull ImageView itemIvSelce,
            @NonNull TextView itemTvDistance, @NonNull TextView itemTvDistrict,
            @NonNull TextView itemTvName) {
        this.rootView = rootView;
        this.adderssLy = adderssLy;
        this.itemIvSelce = itemIvSelce;
        this.itemTvDistance = itemTvDistance;
        this.itemTvDistrict = itemTvDistrict;
        this.itemTvName = itemTvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFenceAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root stays detached and its layout params do not come from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFenceAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView, which runs only when attachToParent is true
        // and then requires a non-null parent; passing parent here still lets the inflater build
        // matching layout params.
        View root = inflater.inflate(R.layout.item_fence_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFenceAddressBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so a break carries the failing id to the message built
        // after the block.
        int id;
        missingId: {
            id = R.id.adderss_ly;
            LinearLayout adderssLy = ViewBindings.findChildViewById(rootView, id);
            if (adderssLy == null) {
                break missingId;
            }

            id = R.id.item_iv_selce;
            ImageView itemIvSelce = ViewBindings.findChildViewById(rootView, id);
            if (itemIvSelce == null) {
                break missingId;
            }

            id = R.id.item_tv_distance;
            TextView itemTvDistance = ViewBindings.findChildViewById(rootView, id);
            if (itemTvDistance == null) {
                break missingId;
            }

            id = R.id.item_tv_district;
            TextView itemTvDistrict = ViewBindings.findChildViewById(rootView, id);
            if (itemTvDistrict == null) {
                break missingId;
            }

            id = R.id.item_tv_name;
            TextView itemTvName = ViewBindings.findChildViewById(rootView, id);
            if (itemTvName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded, so none of the public fields is null.
            return new ItemFenceAddressBinding((RelativeLayout) rootView, adderssLy, itemIvSelce,
                    itemTvDistance, itemTvDistrict, itemTvName);
        }
        // If item_tv_distance is missing, id stays R.id.item_tv_distance and the text names that
        // resource; item_tv_district and item_tv_name are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
