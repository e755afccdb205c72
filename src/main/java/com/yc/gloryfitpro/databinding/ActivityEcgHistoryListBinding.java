/*
 * Binds the activity_ecg_history_list layout to a back image, a ViewPager, a title bar, a
 * HomeEnTabLayout and a title text under a LinearLayout root. inflate turns the layout resource
 * into views and passes the root to bind. bind resolves the five ids in sequence and returns a
 * binding only if each is found; otherwise it throws with the name of the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.HomeEnTabLayout;

public final class ActivityEcgHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The field name follows the layout id mViewPage, so the id and the field must change together.
   */
  @NonNull
  public final ViewPager mViewPage;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final HomeEnTabLayout tabCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and bind is the sole caller, so all six references are non-null when stored.
   */
  private ActivityEcgHistoryListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ViewPager mViewPage, @NonNull RelativeLayout rlTitle,
      @NonNull HomeEnTabLayout tabCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.mViewPage = mViewPage;
    this.rlTitle = rlTitle;
    this.tabCode = tabCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ecg_history_list, parent, false);
    if (attachToParent) {
      // Adds the root to the parent only after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgHistoryListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run back, mViewPage, rl_title, tab_code, tv_title. For example, if only tab_code is
    // absent, the first three succeed and the exception names tab_code.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mViewPage;
      ViewPager mViewPage = ViewBindings.findChildViewById(rootView, id);
      if (mViewPage == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_code;
      HomeEnTabLayout tabCode = ViewBindings.findChildViewById(rootView, id);
      if (tabCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a LinearLayout.
      return new ActivityEcgHistoryListBinding((LinearLayout) rootView, back, mViewPage, rlTitle,
          tabCode, tvTitle);
    }
    // Maps the integer id held at the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
