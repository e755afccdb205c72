/*
 * Binds the activity_add_friends layout to five typed child-view fields plus its RelativeLayout
 * root. inflate always hands the new root to bind. bind resolves each id in turn and constructs
 * the binding only once every view has been found; otherwise it throws, naming the first absent
 * id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityAddFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView addFamilyRecyclerview;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btAddFriend;

  @NonNull
  public final EditText etSearhFriend;

  @NonNull
  public final RelativeLayout title;

  /**
   * Called only from bind, so every reference passed in has already been checked for null.
   */
  private ActivityAddFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addFamilyRecyclerview, @NonNull ImageView back,
      @NonNull Button btAddFriend, @NonNull EditText etSearhFriend, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.addFamilyRecyclerview = addFamilyRecyclerview;
    this.back = back;
    this.btAddFriend = btAddFriend;
    this.etSearhFriend = etSearhFriend;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_friends, parent, false);
    // Requires a non-null parent when true, since the view is added to it here rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is recyclerview, back, button, edit text, title. When more than one id is
    // absent, the error names whichever comes first in that order.
    missingId: {
      id = R.id.add_family_recyclerview;
      RecyclerView addFamilyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addFamilyRecyclerview == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_add_friend;
      Button btAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btAddFriend == null) {
        break missingId;
      }

      id = R.id.et_searh_friend;
      EditText etSearhFriend = ViewBindings.findChildViewById(rootView, id);
      if (etSearhFriend == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type would throw
      // ClassCastException here.
      return new ActivityAddFriendsBinding((RelativeLayout) rootView, addFamilyRecyclerview, back,
          btAddFriend, etSearhFriend, title);
    }
    // Builds the message from the resource name of id, so the thrown text reads "Missing required
    // view with ID: " followed by that name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
