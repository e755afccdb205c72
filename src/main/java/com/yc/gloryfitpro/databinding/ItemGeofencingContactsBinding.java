/*
 * Holds the avatar and name views of one geofencing contact row, exposed as public final fields
 * once bind has found both under the LinearLayout root. Both inflate overloads end in bind, so a
 * row missing either view throws before any binding is made.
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

public final class ItemGeofencingContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView itemHeaer;

  @NonNull
  public final TextView itemName;

  private ItemGeofencingContactsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView itemHeaer, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemHeaer = itemHeaer;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeofencingContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeofencingContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_geofencing_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeofencingContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // item_heaer is checked before item_name, so when both are absent the error names
      // item_heaer.
      id = R.id.item_heaer;
      CircleImageView itemHeaer = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaer == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root is cast only after both children were found; a root of another type throws
      // ClassCastException.
      return new ItemGeofencingContactsBinding((LinearLayout) rootView, itemHeaer, itemName);
    }
    // The thrown message carries the resource name of the view that was not found, such as one
    // ending in ":id/item_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
