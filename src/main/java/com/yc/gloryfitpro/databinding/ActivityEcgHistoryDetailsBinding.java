/*
 * Binds the activity_ecg_history_details layout to twelve typed child views under a LinearLayout
 * root, including a CardView, an ECGViewHome, a RecyclerView and several TextViews. Callers get an
 * instance either by inflating the layout or by binding an already inflated root; both paths end
 * in bind. bind looks up the twelve ids one after another and calls the private constructor only
 * when all are present. The constructor stores each reference in a public final field. A missing
 * id stops the lookup chain at that point and becomes a NullPointerException naming it.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.ECGViewHome;

public final class ActivityEcgHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView ecgCardview;

  /**
   * Typed as ECGViewHome, so the view with id ecg_view must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ECGViewHome ecgView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCalendarTime;

  @NonNull
  public final TextView tvEcgHRV;

  @NonNull
  public final TextView tvHrvstr;

  @NonNull
  public final TextView tvTestCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZy;

  /**
   * The argument order matches the field order and the call at the end of bind. Reordering one
   * without the other would swap views of the same type, such as the TextViews, without any
   * compile error.
   */
  private ActivityEcgHistoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull CardView ecgCardview, @NonNull ECGViewHome ecgView,
      @NonNull ImageView ivMore, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCalendarTime,
      @NonNull TextView tvEcgHRV, @NonNull TextView tvHrvstr, @NonNull TextView tvTestCount,
      @NonNull TextView tvTitle, @NonNull TextView tvZy) {
    this.rootView = rootView;
    this.back = back;
    this.ecgCardview = ecgCardview;
    this.ecgView = ecgView;
    this.ivMore = ivMore;
    this.recyclerview = recyclerview;
    this.rlTitle = rlTitle;
    this.tvCalendarTime = tvCalendarTime;
    this.tvEcgHRV = tvEcgHRV;
    this.tvHrvstr = tvHrvstr;
    this.tvTestCount = tvTestCount;
    this.tvTitle = tvTitle;
    this.tvZy = tvZy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload. The returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater give the root layout params for that
    // parent without attaching it.
    View root = inflater.inflate(R.layout.activity_ecg_history_details, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgHistoryDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The twelve lookups run in field-declaration order. The first null result ends the block, so
    // later ids are not searched.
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
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException rather than breaking out.
      ECGViewHome ecgView = ViewBindings.findChildViewById(rootView, id);
      if (ecgView == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_calendarTime;
      TextView tvCalendarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTime == null) {
        break missingId;
      }

      id = R.id.tv_ecgHRV;
      TextView tvEcgHRV = ViewBindings.findChildViewById(rootView, id);
      if (tvEcgHRV == null) {
        break missingId;
      }

      id = R.id.tv_hrvstr;
      TextView tvHrvstr = ViewBindings.findChildViewById(rootView, id);
      if (tvHrvstr == null) {
        break missingId;
      }

      id = R.id.tv_testCount;
      TextView tvTestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zy;
      TextView tvZy = ViewBindings.findChildViewById(rootView, id);
      if (tvZy == null) {
        break missingId;
      }

      // Reached only after all twelve checks passed. The root cast requires the layout's top view
      // to be a LinearLayout.
      return new ActivityEcgHistoryDetailsBinding((LinearLayout) rootView, back, ecgCardview,
          ecgView, ivMore, recyclerview, rlTitle, tvCalendarTime, tvEcgHRV, tvHrvstr, tvTestCount,
          tvTitle, tvZy);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
