/*
 * Binds the views of the R.layout.today_fold_head layout into typed fields, so callers can reach
 * its three SportsRingView rings and its calorie, distance and step text views without repeated
 * lookups. A caller gets an instance either from inflate, which creates the view tree and passes
 * it to bind, or from bind alone when the tree already exists. bind is the only place that
 * resolves ids. It throws a NullPointerException naming the first absent id, so a returned binding
 * has every field set.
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
import com.yc.gloryfitpro.ui.customview.SportsRingView;

/**
 * Holds direct references to the layout's views. The fields are final and set once in the private
 * constructor, so only bind can produce an instance.
 */
public final class TodayFoldHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SportsRingView circleMainCal;

  @NonNull
  public final SportsRingView circleMainDistance;

  @NonNull
  public final SportsRingView circleMainSports;

  /**
   * This is the same object as the root view, not a separate child; bind assigns it by casting
   * rootView rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llTodayFold;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesDesc;

  @NonNull
  public final TextView tvCaloriesUnit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceDesc;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTodayCalories;

  @NonNull
  public final TextView tvTodaySteps;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present.
   */
  private TodayFoldHeadBinding(@NonNull LinearLayout rootView,
      @NonNull SportsRingView circleMainCal, @NonNull SportsRingView circleMainDistance,
      @NonNull SportsRingView circleMainSports, @NonNull LinearLayout llTodayFold,
      @NonNull TextView tvCalories, @NonNull TextView tvCaloriesDesc,
      @NonNull TextView tvCaloriesUnit, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceDesc, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvSteps, @NonNull TextView tvTodayCalories,
      @NonNull TextView tvTodaySteps) {
    this.rootView = rootView;
    this.circleMainCal = circleMainCal;
    this.circleMainDistance = circleMainDistance;
    this.circleMainSports = circleMainSports;
    this.llTodayFold = llTodayFold;
    this.tvCalories = tvCalories;
    this.tvCaloriesDesc = tvCaloriesDesc;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceDesc = tvDistanceDesc;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvSteps = tvSteps;
    this.tvTodayCalories = tvTodayCalories;
    this.tvTodaySteps = tvTodaySteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayFoldHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayFoldHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always passes false
    // for attaching. The optional attach is done afterwards with addView, so the returned root is
    // the inflated view itself and not the parent.
    View root = inflater.inflate(R.layout.today_fold_head, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayFoldHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a check breaks out, id still holds the id that
    // failed. For example, if tv_calories is absent, the three ring lookups succeed, id is
    // R.id.tv_calories, and the message names that resource.
    missingId: {
      id = R.id.circle_main_cal;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      SportsRingView circleMainCal = ViewBindings.findChildViewById(rootView, id);
      if (circleMainCal == null) {
        break missingId;
      }

      id = R.id.circle_main_distance;
      SportsRingView circleMainDistance = ViewBindings.findChildViewById(rootView, id);
      if (circleMainDistance == null) {
        break missingId;
      }

      id = R.id.circle_main_sports;
      SportsRingView circleMainSports = ViewBindings.findChildViewById(rootView, id);
      if (circleMainSports == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException
      // here, before the remaining text views are checked.
      LinearLayout llTodayFold = (LinearLayout) rootView;

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_calories_desc;
      TextView tvCaloriesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesDesc == null) {
        break missingId;
      }

      id = R.id.tv_calories_unit;
      TextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_desc;
      TextView tvDistanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_today_calories;
      TextView tvTodayCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCalories == null) {
        break missingId;
      }

      id = R.id.tv_today_steps;
      TextView tvTodaySteps = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySteps == null) {
        break missingId;
      }

      return new TodayFoldHeadBinding((LinearLayout) rootView, circleMainCal, circleMainDistance,
          circleMainSports, llTodayFold, tvCalories, tvCaloriesDesc, tvCaloriesUnit, tvDistance,
          tvDistanceDesc, tvDistanceUnit, tvSteps, tvTodayCalories, tvTodaySteps);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
