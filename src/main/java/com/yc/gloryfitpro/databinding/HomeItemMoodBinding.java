/*
 * Gives typed access to the views of the home_item_mood layout, so the home mood card is filled
 * through fields rather than id lookups. inflate builds the view tree and forwards its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up six children by id
 * and reuses the root as the item container. The binding is returned only when every one of them
 * is present; otherwise bind throws.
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
import com.yc.gloryfitpro.ui.customview.home.DayMainMoodPanelBarView;

public final class HomeItemMoodBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot; llMoodItem refers to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoodDate;

  @NonNull
  public final LinearLayout llMoodIndex;

  @NonNull
  public final LinearLayout llMoodItem;

  @NonNull
  public final DayMainMoodPanelBarView mDayMoodPanelBarMain;

  @NonNull
  public final TextView moodTime;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvMoodItem;

  private HomeItemMoodBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMoodDate,
      @NonNull LinearLayout llMoodIndex, @NonNull LinearLayout llMoodItem,
      @NonNull DayMainMoodPanelBarView mDayMoodPanelBarMain, @NonNull TextView moodTime,
      @NonNull TextView tvMood, @NonNull TextView tvMoodItem) {
    this.rootView = rootView;
    this.llMoodDate = llMoodDate;
    this.llMoodIndex = llMoodIndex;
    this.llMoodItem = llMoodItem;
    this.mDayMoodPanelBarMain = mDayMoodPanelBarMain;
    this.moodTime = moodTime;
    this.tvMood = tvMood;
    this.tvMoodItem = tvMoodItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and its layout_ size attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because with true it would return the parent
    // instead of the layout root; the manual addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_item_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on any break it holds the first id in this order that was
    // not found, which the error message then reports.
    missingId: {
      id = R.id.ll_mood_date;
      LinearLayout llMoodDate = ViewBindings.findChildViewById(rootView, id);
      if (llMoodDate == null) {
        break missingId;
      }

      id = R.id.ll_mood_index;
      LinearLayout llMoodIndex = ViewBindings.findChildViewById(rootView, id);
      if (llMoodIndex == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view error.
      LinearLayout llMoodItem = (LinearLayout) rootView;

      id = R.id.mDayMoodPanelBarMain;
      DayMainMoodPanelBarView mDayMoodPanelBarMain = ViewBindings.findChildViewById(rootView, id);
      if (mDayMoodPanelBarMain == null) {
        break missingId;
      }

      id = R.id.mood_time;
      TextView moodTime = ViewBindings.findChildViewById(rootView, id);
      if (moodTime == null) {
        break missingId;
      }

      id = R.id.tv_mood;
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      id = R.id.tv_mood_item;
      TextView tvMoodItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodItem == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView is passed twice, once as the root and
      // once as llMoodItem.
      return new HomeItemMoodBinding((LinearLayout) rootView, llMoodDate, llMoodIndex, llMoodItem,
          mDayMoodPanelBarMain, moodTime, tvMood, tvMoodItem);
    }
    // Resolves the failing id to its resource name for the exception text;
    // Resources.NotFoundException is thrown instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
