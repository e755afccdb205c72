/*
 * Holds typed references to the views of the home_item_oxygen layout, letting the oxygen card on
 * the home screen be filled without repeated findViewById calls. Callers obtain it from inflate,
 * which inflates the layout and passes the root to bind, or call bind on a root they already have.
 * bind resolves seven children by id, uses the root as the item container, and hands everything to
 * the private constructor. A missing child ends in an exception, so a returned binding always has
 * all fields set.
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
import com.yc.gloryfitpro.ui.customview.home.DayMainOxygenPanelBar;

public final class HomeItemOxygenBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; llOxygenItem is this same object, not a separate child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOxygenDate;

  @NonNull
  public final LinearLayout llOxygenIndex;

  @NonNull
  public final LinearLayout llOxygenItem;

  @NonNull
  public final DayMainOxygenPanelBar mOxygenPanelChar;

  @NonNull
  public final TextView oxygenTime;

  @NonNull
  public final TextView oxygenUnit;

  @NonNull
  public final TextView tvOxygen;

  @NonNull
  public final TextView tvOxygenItem;

  private HomeItemOxygenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOxygenDate,
      @NonNull LinearLayout llOxygenIndex, @NonNull LinearLayout llOxygenItem,
      @NonNull DayMainOxygenPanelBar mOxygenPanelChar, @NonNull TextView oxygenTime,
      @NonNull TextView oxygenUnit, @NonNull TextView tvOxygen, @NonNull TextView tvOxygenItem) {
    this.rootView = rootView;
    this.llOxygenDate = llOxygenDate;
    this.llOxygenIndex = llOxygenIndex;
    this.llOxygenItem = llOxygenItem;
    this.mOxygenPanelChar = mOxygenPanelChar;
    this.oxygenTime = oxygenTime;
    this.oxygenUnit = oxygenUnit;
    this.tvOxygen = tvOxygen;
    this.tvOxygenItem = tvOxygenItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and the inflater creates no LayoutParams for it,
    // so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked never to attach so that it returns the inflated root, which bind
    // needs; if attachToParent is true the root is added by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.home_item_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemOxygenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id is overwritten with the id being sought, so a break out of this block
    // leaves id on the first missing view; with oxygen_unit absent, for example, the error names
    // oxygen_unit even if tv_oxygen is missing too.
    missingId: {
      id = R.id.ll_oxygen_date;
      LinearLayout llOxygenDate = ViewBindings.findChildViewById(rootView, id);
      if (llOxygenDate == null) {
        break missingId;
      }

      id = R.id.ll_oxygen_index;
      LinearLayout llOxygenIndex = ViewBindings.findChildViewById(rootView, id);
      if (llOxygenIndex == null) {
        break missingId;
      }

      // Not a lookup: the root doubles as the item container, so a root of any other type throws
      // ClassCastException here.
      LinearLayout llOxygenItem = (LinearLayout) rootView;

      id = R.id.mOxygenPanelChar;
      DayMainOxygenPanelBar mOxygenPanelChar = ViewBindings.findChildViewById(rootView, id);
      if (mOxygenPanelChar == null) {
        break missingId;
      }

      id = R.id.oxygen_time;
      TextView oxygenTime = ViewBindings.findChildViewById(rootView, id);
      if (oxygenTime == null) {
        break missingId;
      }

      id = R.id.oxygen_unit;
      TextView oxygenUnit = ViewBindings.findChildViewById(rootView, id);
      if (oxygenUnit == null) {
        break missingId;
      }

      id = R.id.tv_oxygen;
      TextView tvOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygen == null) {
        break missingId;
      }

      id = R.id.tv_oxygen_item;
      TextView tvOxygenItem = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygenItem == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views; each field therefore refers to a view
      // inside the given root.
      return new HomeItemOxygenBinding((LinearLayout) rootView, llOxygenDate, llOxygenIndex,
          llOxygenItem, mOxygenPanelChar, oxygenTime, oxygenUnit, tvOxygen, tvOxygenItem);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException itself if no name exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
