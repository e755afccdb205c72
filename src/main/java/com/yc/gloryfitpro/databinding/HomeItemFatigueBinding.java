/*
 * Keeps typed references to the views of the home_item_fatigue layout, so code that fills this
 * home-screen card reads fields instead of repeating id lookups. An instance comes from inflate,
 * which inflates the layout and passes its root to bind, or from bind called on a root that was
 * inflated elsewhere. bind resolves each child by id and the private constructor only stores what
 * it found. If any required child is absent, bind throws instead of returning a partly filled
 * binding.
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
import com.yc.gloryfitpro.ui.customview.home.DayMainFatiguePanelBarView;

public final class HomeItemFatigueBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; llFatigueItem holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fatigueTime;

  @NonNull
  public final LinearLayout llFatigueDate;

  @NonNull
  public final LinearLayout llFatigueIndex;

  @NonNull
  public final LinearLayout llFatigueItem;

  @NonNull
  public final DayMainFatiguePanelBarView mFatiguePanelChar;

  @NonNull
  public final TextView tvFatigue;

  @NonNull
  public final TextView tvFatigueItem;

  @NonNull
  public final TextView tvFatigueItemState;

  private HomeItemFatigueBinding(@NonNull LinearLayout rootView, @NonNull TextView fatigueTime,
      @NonNull LinearLayout llFatigueDate, @NonNull LinearLayout llFatigueIndex,
      @NonNull LinearLayout llFatigueItem, @NonNull DayMainFatiguePanelBarView mFatiguePanelChar,
      @NonNull TextView tvFatigue, @NonNull TextView tvFatigueItem,
      @NonNull TextView tvFatigueItemState) {
    this.rootView = rootView;
    this.fatigueTime = fatigueTime;
    this.llFatigueDate = llFatigueDate;
    this.llFatigueIndex = llFatigueIndex;
    this.llFatigueItem = llFatigueItem;
    this.mFatiguePanelChar = mFatiguePanelChar;
    this.tvFatigue = tvFatigue;
    this.tvFatigueItem = tvFatigueItem;
    this.tvFatigueItemState = tvFatigueItemState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater makes no LayoutParams for the root, so its layout_width and
   * layout_height attributes are not kept and the view stays detached.
   */
  @NonNull
  public static HomeItemFatigueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFatigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent and bind receives the right view; attaching is then done by hand, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_fatigue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFatigueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its id before searching, so a break leaves id naming the first missing
    // view in this order; for example, without tv_fatigue the method stops there with id equal to
    // R.id.tv_fatigue, whatever later views are also missing.
    missingId: {
      id = R.id.fatigue_time;
      TextView fatigueTime = ViewBindings.findChildViewById(rootView, id);
      if (fatigueTime == null) {
        break missingId;
      }

      id = R.id.ll_fatigue_date;
      LinearLayout llFatigueDate = ViewBindings.findChildViewById(rootView, id);
      if (llFatigueDate == null) {
        break missingId;
      }

      id = R.id.ll_fatigue_index;
      LinearLayout llFatigueIndex = ViewBindings.findChildViewById(rootView, id);
      if (llFatigueIndex == null) {
        break missingId;
      }

      // This one is not searched for: the item container is the root itself, so this cast and the
      // one in the return throw ClassCastException if the root is not a LinearLayout.
      LinearLayout llFatigueItem = (LinearLayout) rootView;

      id = R.id.mFatiguePanelChar;
      DayMainFatiguePanelBarView mFatiguePanelChar = ViewBindings.findChildViewById(rootView, id);
      if (mFatiguePanelChar == null) {
        break missingId;
      }

      id = R.id.tv_fatigue;
      TextView tvFatigue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatigue == null) {
        break missingId;
      }

      id = R.id.tv_fatigue_item;
      TextView tvFatigueItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFatigueItem == null) {
        break missingId;
      }

      id = R.id.tv_fatigue_item_state;
      TextView tvFatigueItemState = ViewBindings.findChildViewById(rootView, id);
      if (tvFatigueItemState == null) {
        break missingId;
      }

      return new HomeItemFatigueBinding((LinearLayout) rootView, fatigueTime, llFatigueDate,
          llFatigueIndex, llFatigueItem, mFatiguePanelChar, tvFatigue, tvFatigueItem,
          tvFatigueItemState);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
