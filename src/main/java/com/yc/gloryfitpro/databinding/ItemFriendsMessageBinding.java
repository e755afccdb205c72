/*
 * Wraps one inflated friends-message row so callers reach its eleven named child views through
 * public final fields instead of repeated id lookups. Both inflate overloads end in bind, which
 * looks up every child by id in a fixed order and builds the instance only after all of them are
 * found, so no binding exists with a missing view. The root is kept privately and returned by
 * getRoot, typed as LinearLayout because bind casts the root to that class. All fields are set
 * once in the private constructor, which only bind calls.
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

public final class ItemFriendsMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView btRefuse;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final View hengView;

  @NonNull
  public final CircleImageView itemIvHead;

  @NonNull
  public final ImageView itemIvMessageDelte;

  @NonNull
  public final TextView itemTvAccount;

  @NonNull
  public final TextView itemTvMessageHint;

  @NonNull
  public final TextView itemTvMessageStatus;

  @NonNull
  public final TextView itemTvNick;

  @NonNull
  public final TextView tvSent;

  private ItemFriendsMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView btConfirm,
      @NonNull TextView btRefuse, @NonNull LinearLayout buttonLayout, @NonNull View hengView,
      @NonNull CircleImageView itemIvHead, @NonNull ImageView itemIvMessageDelte,
      @NonNull TextView itemTvAccount, @NonNull TextView itemTvMessageHint,
      @NonNull TextView itemTvMessageStatus, @NonNull TextView itemTvNick, @NonNull TextView tvSent) {
    // Stores the views exactly as bind found them; nothing here checks or copies them, so bind is
    // the only place the non-null rule is enforced.
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btRefuse = btRefuse;
    this.buttonLayout = buttonLayout;
    this.hengView = hengView;
    this.itemIvHead = itemIvHead;
    this.itemIvMessageDelte = itemIvMessageDelte;
    this.itemTvAccount = itemTvAccount;
    this.itemTvMessageHint = itemTvMessageHint;
    this.itemTvMessageStatus = itemTvMessageStatus;
    this.itemTvNick = itemTvNick;
    this.tvSent = tvSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build layout params from, so
    // the root's own layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself rather
    // than the parent, while a non-null parent still lets the inflater give the root matching
    // layout params. When attachToParent is true, parent must be non-null because it is
    // dereferenced below.
    View root = inflater.inflate(R.layout.item_friends_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so a missing child throws only once the row is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemFriendsMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findChildViewById searches only the descendants of rootView, so the root's own id is never
    // matched by these lookups.
    missingId: {
      // Assigning id before each lookup keeps it naming the view being searched, so the message
      // after the block reports the one that failed.
      id = R.id.bt_confirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_refuse;
      TextView btRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btRefuse == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.heng_view;
      View hengView = ViewBindings.findChildViewById(rootView, id);
      if (hengView == null) {
        break missingId;
      }

      id = R.id.item_iv_head;
      CircleImageView itemIvHead = ViewBindings.findChildViewById(rootView, id);
      if (itemIvHead == null) {
        break missingId;
      }

      id = R.id.item_iv_message_delte;
      ImageView itemIvMessageDelte = ViewBindings.findChildViewById(rootView, id);
      if (itemIvMessageDelte == null) {
        break missingId;
      }

      id = R.id.item_tv_account;
      TextView itemTvAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemTvAccount == null) {
        break missingId;
      }

      id = R.id.item_tv_message_hint;
      TextView itemTvMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (itemTvMessageHint == null) {
        break missingId;
      }

      id = R.id.item_tv_message_status;
      TextView itemTvMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemTvMessageStatus == null) {
        break missingId;
      }

      id = R.id.item_tv_nick;
      TextView itemTvNick = ViewBindings.findChildViewById(rootView, id);
      if (itemTvNick == null) {
        break missingId;
      }

      id = R.id.tv_sent;
      TextView tvSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSent == null) {
        break missingId;
      }

      // The cast happens only after every child is found; a root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view message.
      return new ItemFriendsMessageBinding((LinearLayout) rootView, btConfirm, btRefuse,
          buttonLayout, hengView, itemIvHead, itemIvMessageDelte, itemTvAccount, itemTvMessageHint,
          itemTvMessageStatus, itemTvNick, tvSent);
    }
    // getResourceName gives the package:type/entry form; for example, if bt_confirm and bt_refuse
    // exist but button_layout does not, the message ends in ":id/button_layout". It is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
