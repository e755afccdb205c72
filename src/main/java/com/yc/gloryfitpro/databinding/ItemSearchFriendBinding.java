/*
 * Binds one search-result row under a LinearLayout root to its avatar, account text, nickname text
 * and add text view, published as public final fields. Both inflate overloads end in bind, which
 * finds the four children in a fixed order and throws on the first missing one, so a binding
 * always has all four.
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

public final class ItemSearchFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView itemIvHead;

  @NonNull
  public final TextView itemTvAccount;

  @NonNull
  public final TextView itemTvNick;

  @NonNull
  public final TextView tvAdd;

  private ItemSearchFriendBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView itemIvHead, @NonNull TextView itemTvAccount,
      @NonNull TextView itemTvNick, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.itemIvHead = itemIvHead;
    this.itemTvAccount = itemTvAccount;
    this.itemTvNick = itemTvNick;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back unattached but with layout params built from
    // parent; with it true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order: head, account, nick, then tv_add.
      id = R.id.item_iv_head;
      CircleImageView itemIvHead = ViewBindings.findChildViewById(rootView, id);
      if (itemIvHead == null) {
        break missingId;
      }

      id = R.id.item_tv_account;
      TextView itemTvAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemTvAccount == null) {
        break missingId;
      }

      id = R.id.item_tv_nick;
      TextView itemTvNick = ViewBindings.findChildViewById(rootView, id);
      if (itemTvNick == null) {
        break missingId;
      }

      // For example, a layout that has the first three children but no tv_add leaves id as
      // R.id.tv_add, and the message ends in ":id/tv_add".
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root is cast only after all four children were found; another root type throws
      // ClassCastException.
      return new ItemSearchFriendBinding((LinearLayout) rootView, itemIvHead, itemTvAccount,
          itemTvNick, tvAdd);
    }
    // The lookup failure is reported as a NullPointerException carrying the resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
