/*
 * Binds the item_friends_info layout, a LinearLayout root holding a CircleImageView and five text
 * views, to final fields. inflate reads the layout and passes its root to bind. bind fetches each
 * of the six children by id in the declared order and stops at the first missing one with an
 * exception naming it. Otherwise it calls the private constructor with all of them.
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
import com.yc.gloryfitpro.ui.customview.mime.CircleImageView;

public final class ItemFriendsInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as CircleImageView, so a view of another class under item_iv_head throws
     * ClassCastException when bind assigns it.
     */
    @NonNull
    public final CircleImageView itemIvHead;

    @NonNull
    public final TextView itemTvHour;

    @NonNull
    public final TextView itemTvMinute;

    @NonNull
    public final TextView itemTvName;

    @NonNull
    public final TextView itemTvSteps;

    @NonNull
    public final TextView itemTvUpdateTime;

    /**
     * Private; bind is the only path here, and it is reached after each lookup has returned
     * non-null.
     */
    private ItemFriendsInfoBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView itemIvHead, @NonNull TextView itemTvHour,
            @NonNull TextView itemTvMinute, @NonNull TextView itemTvName,
            @NonNull TextView itemTvSteps, @NonNull TextView itemTvUpdateTime) {
        this.rootView = rootView;
        this.itemIvHead = itemIvHead;
        this.itemTvHour = itemTvHour;
        this.itemTvMinute = itemTvMinute;
        this.itemTvName = itemTvName;
        this.itemTvSteps = itemTvSteps;
        this.itemTvUpdateTime = itemTvUpdateTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFriendsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached and no parent layout
        // params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFriendsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the explicit addView attaches only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_friends_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFriendsInfoBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the exception after the labeled block can
        // name it.
        int id;
        missingId: {
            id = R.id.item_iv_head;
            CircleImageView itemIvHead = ViewBindings.findChildViewById(rootView, id);
            if (itemIvHead == null) {
                break missingId;
            }

            id = R.id.item_tv_hour;
            TextView itemTvHour = ViewBindings.findChildViewById(rootView, id);
            if (itemTvHour == null) {
                break missingId;
            }

            id = R.id.item_tv_minute;
            TextView itemTvMinute = ViewBindings.findChildViewById(rootView, id);
            if (itemTvMinute == null) {
                break missingId;
            }

            id = R.id.item_tv_name;
            TextView itemTvName = ViewBindings.findChildViewById(rootView, id);
            if (itemTvName == null) {
                break missingId;
            }

            id = R.id.item_tv_steps;
            TextView itemTvSteps = ViewBindings.findChildViewById(rootView, id);
            if (itemTvSteps == null) {
                break missingId;
            }

            id = R.id.item_tv_updateTime;
            TextView itemTvUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTvUpdateTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, once all six children are found.
            return new ItemFriendsInfoBinding((LinearLayout) rootView, itemIvHead, itemTvHour,
                    itemTvMinute, itemTvName, itemTvSteps, itemTvUpdateTime);
        }
        // If item_tv_steps is absent, the four earlier lookups have passed, id is
        // R.id.item_tv_steps and the message names that resource; item_tv_updateTime is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
