/*
 * Binds a range-setting dialog layout whose RelativeLayout root holds a title, a wheel picker,
 * cancel and confirm buttons, a divider and three container layouts, all exposed as public final
 * fields. Both inflate overloads end in bind, which finds the eight children in field order and
 * builds the binding only when all are present, otherwise throwing with the first missing id.
 * getRoot returns the root as a RelativeLayout because bind casts it to that class.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;

public final class RangeSettingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button comfire;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llTitleRate24hour;

  /**
   * Declared as RelativeLayout, so the view with this id must be one; bind's assignment enforces
   * that.
   */
  @NonNull
  public final RelativeLayout llWheelViewLayout;

  @NonNull
  public final WheelView passw1;

  @NonNull
  public final TextView title;

  private RangeSettingDialogBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull Button cancel, @NonNull Button comfire, @NonNull LinearLayout ll,
      @NonNull LinearLayout llTitleRate24hour, @NonNull RelativeLayout llWheelViewLayout,
      @NonNull WheelView passw1, @NonNull TextView title) {
    // Each reference is stored unchecked; the non-null guarantee comes only from bind's lookups.
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cancel = cancel;
    this.comfire = comfire;
    this.ll = ll;
    this.llTitleRate24hour = llTitleRate24hour;
    this.llWheelViewLayout = llWheelViewLayout;
    this.passw1 = passw1;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the dialog root comes back unattached but with layout params built
    // from parent; with it true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.range_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeSettingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, bottom_line first and title last; for example, a layout
      // lacking both cancel and title reports cancel.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cancel;
      // findChildViewById is unchecked and generic, so if the view with this id has another class,
      // the assignment throws ClassCastException instead of the missing-view message.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.comfire;
      Button comfire = ViewBindings.findChildViewById(rootView, id);
      if (comfire == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_title_rate24hour;
      LinearLayout llTitleRate24hour = ViewBindings.findChildViewById(rootView, id);
      if (llTitleRate24hour == null) {
        break missingId;
      }

      id = R.id.ll_WheelView_layout;
      RelativeLayout llWheelViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWheelViewLayout == null) {
        break missingId;
      }

      id = R.id.passw_1;
      // passw_1 must resolve to the app's WheelView class for the same unchecked-cast reason as
      // the buttons above.
      WheelView passw1 = ViewBindings.findChildViewById(rootView, id);
      if (passw1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new RangeSettingDialogBinding((RelativeLayout) rootView, bottomLine, cancel, comfire,
          ll, llTitleRate24hour, llWheelViewLayout, passw1, title);
    }
    // id still holds the lookup that returned null, so the message ends with that view's ":id/"
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
