/*
 * Binds one friend head row, an avatar and a name text view under a LinearLayout root, and exposes
 * both as public final fields. Either inflate overload inflates the layout and hands the root to
 * bind, which throws if a child is missing and otherwise builds the binding.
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

public final class ItemHeadFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView itemIvHead;

  @NonNull
  public final TextView itemTvHname;

  private ItemHeadFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView itemIvHead, @NonNull TextView itemTvHname) {
    this.rootView = rootView;
    this.itemIvHead = itemIvHead;
    this.itemTvHname = itemTvHname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_head_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The avatar is looked up first, so if both children are absent the error names item_iv_head
      // rather than item_tv_hname.
      id = R.id.item_iv_head;
      CircleImageView itemIvHead = ViewBindings.findChildViewById(rootView, id);
      if (itemIvHead == null) {
        break missingId;
      }

      id = R.id.item_tv_hname;
      TextView itemTvHname = ViewBindings.findChildViewById(rootView, id);
      if (itemTvHname == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemHeadFriendsBinding((LinearLayout) rootView, itemIvHead, itemTvHname);
    }
    // The id still holds whichever lookup returned null, so the message names that view's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
