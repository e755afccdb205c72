/*
 * Binds a RelativeLayout row holding three text views, exposed as public final fields along with
 * the root itself. Both inflate overloads end in bind, which takes the root as the item field and
 * then looks up the three children, throwing on the first one missing. The item field and getRoot
 * both return the same view object.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView rankingTv;

  private ItemTestBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item,
      @NonNull TextView moneyTv, @NonNull TextView nameTv, @NonNull TextView rankingTv) {
    this.rootView = rootView;
    this.item = item;
    this.moneyTv = moneyTv;
    this.nameTv = nameTv;
    this.rankingTv = rankingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The item field is the root itself rather than a lookup, since findChildViewById searches
      // only descendants. This cast runs before any child lookup, so a root of another type throws
      // ClassCastException before any missing-view check.
      RelativeLayout item = (RelativeLayout) rootView;

      // Children are checked in order money_tv, name_tv, ranking_tv; the first one absent is the
      // one named in the error.
      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.ranking_tv;
      TextView rankingTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingTv == null) {
        break missingId;
      }

      // rootView is passed as both root and item, so changing one reference's state is visible
      // through the other.
      return new ItemTestBinding((RelativeLayout) rootView, item, moneyTv, nameTv, rankingTv);
    }
    // The message uses the resource name of whichever child lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
