/*
 * Gives typed access to the views of the home_item_rate layout, including a LineChart, so the rate
 * card on the home screen can be filled without id lookups. inflate inflates the layout and gives
 * its root to bind, or bind is called on an existing root. bind finds six children by id, reuses
 * the root as the item container, and builds the binding through the private constructor. Any
 * missing child makes it throw instead of returning.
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

import com.github.mikephil.charting.charts.LineChart;
import com.yc.gloryfitpro.R;

public final class HomeItemRateBinding implements ViewBinding {
  /**
   * Root returned by getRoot; llRateItem is this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRateDate;

  @NonNull
  public final LinearLayout llRateIndex;

  @NonNull
  public final LinearLayout llRateItem;

  /**
   * LineChart from the charting library imported above, found by the id mRateLineChar.
   */
  @NonNull
  public final LineChart mRateLineChar;

  @NonNull
  public final TextView rateTime;

  @NonNull
  public final TextView tvRateItem;

  @NonNull
  public final TextView tvRateTitle;

  private HomeItemRateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRateDate,
      @NonNull LinearLayout llRateIndex, @NonNull LinearLayout llRateItem,
      @NonNull LineChart mRateLineChar, @NonNull TextView rateTime, @NonNull TextView tvRateItem,
      @NonNull TextView tvRateTitle) {
    this.rootView = rootView;
    this.llRateDate = llRateDate;
    this.llRateIndex = llRateIndex;
    this.llRateItem = llRateItem;
    this.mRateLineChar = mRateLineChar;
    this.rateTime = rateTime;
    this.tvRateItem = tvRateItem;
    this.tvRateTitle = tvRateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout_ size attributes produce
    // no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent rather than the
    // root bind expects; attachToParent is handled by the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_item_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it naming the first view in this order
    // that was not found, and that is the one the exception reports.
    missingId: {
      id = R.id.ll_rate_date;
      LinearLayout llRateDate = ViewBindings.findChildViewById(rootView, id);
      if (llRateDate == null) {
        break missingId;
      }

      id = R.id.ll_rate_index;
      LinearLayout llRateIndex = ViewBindings.findChildViewById(rootView, id);
      if (llRateIndex == null) {
        break missingId;
      }

      // Taken from the root with a cast rather than a search; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llRateItem = (LinearLayout) rootView;

      id = R.id.mRateLineChar;
      LineChart mRateLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mRateLineChar == null) {
        break missingId;
      }

      id = R.id.rate_time;
      TextView rateTime = ViewBindings.findChildViewById(rootView, id);
      if (rateTime == null) {
        break missingId;
      }

      id = R.id.tv_rate_item;
      TextView tvRateItem = ViewBindings.findChildViewById(rootView, id);
      if (tvRateItem == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups return views; rootView is passed both as the root and as
      // llRateItem.
      return new HomeItemRateBinding((LinearLayout) rootView, llRateDate, llRateIndex, llRateItem,
          mRateLineChar, rateTime, tvRateItem, tvRateTitle);
    }
    // The failing id is turned into its package:type/entry name for the message;
    // Resources.NotFoundException is thrown instead if it cannot be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
