/*
 * Collects the six child views of the fragment_friends layout (three ImageViews, a LinearLayout
 * and two RecyclerViews) under a LinearLayout root. inflate creates the tree, optionally attaches
 * it, and hands it to bind. bind resolves each id in declaration order and either builds the
 * holder with every reference set or throws with the first missing id's resource name. Callers
 * then work through the public final fields, which do not change after construction.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Instances exist only through bind, since the constructor is private, so every field has passed
 * the null checks there.
 */
public final class FragmentFriendsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFriendsMessage;

    @NonNull
    public final ImageView ivFriendsMore;

    @NonNull
    public final ImageView ivNodata;

    /**
     * A LinearLayout child distinct from the root, found by the id ly_friends_add.
     */
    @NonNull
    public final LinearLayout lyFriendsAdd;

    @NonNull
    public final RecyclerView rvFriendsRecyclerview;

    @NonNull
    public final RecyclerView rvHeadRecyclerview;

    private FragmentFriendsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivFriendsMessage, @NonNull ImageView ivFriendsMore,
            @NonNull ImageView ivNodata, @NonNull LinearLayout lyFriendsAdd,
            @NonNull RecyclerView rvFriendsRecyclerview,
            @NonNull RecyclerView rvHeadRecyclerview) {
        this.rootView = rootView;
        this.ivFriendsMessage = ivFriendsMessage;
        this.ivFriendsMore = ivFriendsMore;
        this.ivNodata = ivNodata;
        this.lyFriendsAdd = lyFriendsAdd;
        this.rvFriendsRecyclerview = rvFriendsRecyclerview;
        this.rvHeadRecyclerview = rvHeadRecyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent for layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFriendsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block lets any failed lookup jump to the shared error path with id still set
        // to that lookup's id. For example, if only rv_head_recyclerview is absent, the first five
        // lookups succeed and the message names rv_head_recyclerview.
        missingId: {
            id = R.id.iv_friends_message;
            ImageView ivFriendsMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivFriendsMessage == null) {
                break missingId;
            }

            id = R.id.iv_friends_more;
            ImageView ivFriendsMore = ViewBindings.findChildViewById(rootView, id);
            if (ivFriendsMore == null) {
                break missingId;
            }

            id = R.id.iv_nodata;
            ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
            if (ivNodata == null) {
                break missingId;
            }

            id = R.id.ly_friends_add;
            LinearLayout lyFriendsAdd = ViewBindings.findChildViewById(rootView, id);
            if (lyFriendsAdd == null) {
                break missingId;
            }

            id = R.id.rv_friends_recyclerview;
            RecyclerView rvFriendsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (rvFriendsRecyclerview == null) {
                break missingId;
            }

            // Checked last, so it is reported only when all five earlier views were found.
            id = R.id.rv_head_recyclerview;
            RecyclerView rvHeadRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (rvHeadRecyclerview == null) {
                break missingId;
            }

            return new FragmentFriendsBinding((LinearLayout) rootView, ivFriendsMessage,
                    ivFriendsMore, ivNodata, lyFriendsAdd, rvFriendsRecyclerview,
                    rvHeadRecyclerview);
        }
        // Reached only by a break; the successful path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
