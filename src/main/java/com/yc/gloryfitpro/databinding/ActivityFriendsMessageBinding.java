/*
 * Binds the activity_friends_message layout into four typed views, two ImageViews, a RecyclerView
 * and a RelativeLayout, held together with the LinearLayout root. inflate passes the inflated root
 * to bind. bind resolves back, iv_nodata, rv_mes_rceyc and title in that order and throws naming
 * the first id it cannot find.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * All fields are final and set once by the private constructor, so a binding always points at the
 * views of the tree it was bound from.
 */
public final class ActivityFriendsMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView ivNodata;

    @NonNull
    public final RecyclerView rvMesRceyc;

    @NonNull
    public final RelativeLayout title;

    /**
     * Private, so every instance comes from bind with all four references already non-null.
     */
    private ActivityFriendsMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull ImageView ivNodata, @NonNull RecyclerView rvMesRceyc, @NonNull RelativeLayout title) {
        this.rootView = rootView;
        this.back = back;
        this.ivNodata = ivNodata;
        this.rvMesRceyc = rvMesRceyc;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendsMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendsMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root, not parent. Attaching
        // happens separately below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_friends_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendsMessageBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported after the block.
        int id;
        // If only rv_mes_rceyc is absent, back and iv_nodata resolve and the third check breaks
        // out, leaving id as R.id.rv_mes_rceyc for the message.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iv_nodata;
            ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
            if (ivNodata == null) {
                break missingId;
            }

            id = R.id.rv_mes_rceyc;
            RecyclerView rvMesRceyc = ViewBindings.findChildViewById(rootView, id);
            if (rvMesRceyc == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; a different root class throws a
            // ClassCastException here.
            return new ActivityFriendsMessageBinding((LinearLayout) rootView, back, ivNodata, rvMesRceyc, title);
        }
        // Reached only by a break, so id is the last id assigned above, the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
