/*
 * Binds the fragment_mine layout, whose root must be a CoordinatorLayout, and nests two further
 * bindings for the included bottom_ui and toolbar1 views. Both inflate overloads lead to bind,
 * which hands the root to the constructor. The constructor looks up every child through find, a
 * shared lookup that several other bindings in this package also call.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.yc.gloryfitpro.R;

/**
 * Binding for fragment_mine: the collapsing header (toolbar1, a FragmentMineTopBinding) over the
 * scrolling rows (bottomUi).
 */
public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FragmentMineBottomBinding bottomUi;
    @NonNull
    public final ImageView ivMineTopBg;
    @NonNull
    public final NestedScrollView mNestedScrollView;
    @NonNull
    public final FragmentMineTopBinding toolbar1;
    @NonNull
    public final View toolbarLayout;

    private FragmentMineBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        appBar = find(rootView, R.id.app_bar);
        // The bottom_ui view goes on to FragmentMineBottomBinding, which casts it to LinearLayout
        // and looks up its own rows, so a missing row there also makes this constructor fail.
        bottomUi = FragmentMineBottomBinding.bind(find(rootView, R.id.bottom_ui));
        ivMineTopBg = find(rootView, R.id.iv_mine_top_bg);
        mNestedScrollView = find(rootView, R.id.mNestedScrollView);
        toolbar1 = FragmentMineTopBinding.bind(find(rootView, R.id.toolbar1));
        toolbarLayout = find(rootView, R.id.toolbar_layout);
    }

    /** The child with id, or a NullPointerException naming the missing view, as generated bindings do. */
    static <T extends View> T find(View rootView, int id) {
        // ViewBindings.findChildViewById searches the children of rootView and their descendants,
        // not rootView itself, and returns null instead of throwing.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the int id into its package:type/name form, so the message
            // shows which view is absent.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so no layout parameters from a parent are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        return new FragmentMineBinding((CoordinatorLayout) rootView);
    }
}
