/*
 * Gives typed access to the item_fence_setting layout: two containers, a CircleImageView, two
 * image views and three text views under a LinearLayout root. Either inflate overload produces the
 * tree and hands it to bind. bind searches for the eight child ids in a fixed order and constructs
 * the binding only if every one is found. On the first absent id it throws with that id's resource
 * name, so a caller never receives a partly filled binding.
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
import com.yc.gloryfitpro.ui.customview.mime.CircleImageView;

public final class ItemFenceSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemAdderss;

    @NonNull
    public final CircleImageView itemHeaer;

    /**
     * Declared and looked up as a TextView, so text methods apply to it.
     */
    @NonNull
    public final TextView itemIvAdderss;

    @NonNull
    public final ImageView itemIvAddright;

    /**
     * Like itemIvAdderss, this field is bound as a TextView.
     */
    @NonNull
    public final TextView itemIvFence;

    @NonNull
    public final ImageView itemIvRight;

    @NonNull
    public final LinearLayout itemLagin;

    @NonNull
    public final TextView itemName;

    private ItemFenceSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemAdderss, @NonNull CircleImageView itemHeaer,
            @NonNull TextView itemIvAdderss, @NonNull ImageView itemIvAddright,
            @NonNull TextView itemIvFence, @NonNull ImageView itemIvRight,
            @NonNull LinearLayout itemLagin, @NonNull TextView itemName) {
        this.rootView = rootView;
        this.itemAdderss = itemAdderss;
        this.itemHeaer = itemHeaer;
        this.itemIvAdderss = itemIvAdderss;
        this.itemIvAddright = itemIvAddright;
        this.itemIvFence = itemIvFence;
        this.itemIvRight = itemIvRight;
        this.itemLagin = itemLagin;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFenceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent; callers that need container layout params should use
        // the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFenceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params; attaching happens in the branch below and throws if
        // attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.item_fence_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFenceSettingBinding bind(@NonNull View rootView) {
        // Set ahead of each findChildViewById call, so after a break it still names the view that
        // came back null.
        int id;
        missingId: {
            id = R.id.item_adderss;
            LinearLayout itemAdderss = ViewBindings.findChildViewById(rootView, id);
            if (itemAdderss == null) {
                break missingId;
            }

            id = R.id.item_heaer;
            CircleImageView itemHeaer = ViewBindings.findChildViewById(rootView, id);
            if (itemHeaer == null) {
                break missingId;
            }

            id = R.id.item_iv_adderss;
            TextView itemIvAdderss = ViewBindings.findChildViewById(rootView, id);
            if (itemIvAdderss == null) {
                break missingId;
            }

            id = R.id.item_iv_addright;
            ImageView itemIvAddright = ViewBindings.findChildViewById(rootView, id);
            if (itemIvAddright == null) {
                break missingId;
            }

            id = R.id.item_iv_fence;
            TextView itemIvFence = ViewBindings.findChildViewById(rootView, id);
            if (itemIvFence == null) {
                break missingId;
            }

            id = R.id.item_iv_right;
            ImageView itemIvRight = ViewBindings.findChildViewById(rootView, id);
            if (itemIvRight == null) {
                break missingId;
            }

            id = R.id.item_lagin;
            LinearLayout itemLagin = ViewBindings.findChildViewById(rootView, id);
            if (itemLagin == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all eight lookups have passed.
            return new ItemFenceSettingBinding((LinearLayout) rootView, itemAdderss, itemHeaer,
                    itemIvAdderss, itemIvAddright, itemIvFence, itemIvRight, itemLagin, itemName);
        }
        // Example: with item_adderss through item_iv_right found but item_lagin missing, id is
        // R.id.item_lagin and the message names that resource; item_name is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
