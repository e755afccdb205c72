/*
 * Binds the activity_ecg_measure layout to seven typed child views under a RelativeLayout root: a
 * back image, a CardView, an EcgTesttingView, a title bar, a start_test Button and two TextViews.
 * The inflate overloads create the view tree and always finish in bind. bind checks each id in
 * order and calls the private constructor only when every view exists. A missing view surfaces as
 * a NullPointerException naming its id rather than as a null field.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.widget.EcgTesttingView;

public final class ActivityEcgMeasureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView ecgCardview;

  /**
   * Declared with the EcgTesttingView type, so bind's assignment requires the view under ecg_view
   * to be of that type.
   */
  @NonNull
  public final EcgTesttingView ecgView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Button startTest;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so no field is ever null, and each is assigned once and cannot be
   * replaced.
   */
  private ActivityEcgMeasureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull CardView ecgCardview, @NonNull EcgTesttingView ecgView,
      @NonNull RelativeLayout rlTitle, @NonNull Button startTest, @NonNull TextView tvCountDown,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.ecgCardview = ecgCardview;
    this.ecgView = ecgView;
    this.rlTitle = rlTitle;
    this.startTest = startTest;
    this.tvCountDown = tvCountDown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, with its narrower type.
    return rootView;
  }

  @NonNull
  public static ActivityEcgMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done below, so bind sees the
    // inflated root itself, which the inflater would otherwise replace with the parent as its
    // return value.
    View root = inflater.inflate(R.layout.activity_ecg_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgMeasureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups in field order; as soon as one returns null, the rest are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ecg_cardview;
      CardView ecgCardview = ViewBindings.findChildViewById(rootView, id);
      if (ecgCardview == null) {
        break missingId;
      }

      id = R.id.ecg_view;
      EcgTesttingView ecgView = ViewBindings.findChildViewById(rootView, id);
      if (ecgView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.start_test;
      Button startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven checks passed. The cast requires the root view to be a RelativeLayout.
      return new ActivityEcgMeasureBinding((RelativeLayout) rootView, back, ecgCardview, ecgView,
          rlTitle, startTest, tvCountDown, tvTitle);
    }
    // Only reached by a break, so id is the first id in the sequence that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
