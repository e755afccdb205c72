/*
 * Provides typed fields for the views of the home_item_pressure layout, so the pressure card on
 * the home screen is updated through this object rather than by id lookups. inflate inflates the
 * layout and passes its root on to bind, and bind can also wrap a root inflated elsewhere. bind
 * finds seven children by id and uses the root as the item container. It returns a binding only
 * when all of them exist and throws otherwise.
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
import com.yc.gloryfitpro.ui.customview.home.DayMainPressurePanelBarView;

public final class HomeItemPressureBinding implements ViewBinding {
  /**
   * Root of the layout as returned by getRoot; llPressureItem refers to this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPressureDate;

  @NonNull
  public final LinearLayout llPressureIndex;

  @NonNull
  public final LinearLayout llPressureItem;

  @NonNull
  public final DayMainPressurePanelBarView mPressurePanelChar;

  @NonNull
  public final TextView pressureTime;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvPressureItem;

  @NonNull
  public final TextView tvPressureItemState;

  /**
   * Private, so bind is the only caller, and it passes only views that its lookups have already
   * found.
   */
  private HomeItemPressureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPressureDate, @NonNull LinearLayout llPressureIndex,
      @NonNull LinearLayout llPressureItem,
      @NonNull DayMainPressurePanelBarView mPressurePanelChar,
      @NonNull TextView pressureTime, @NonNull TextView tvPressure,
      @NonNull TextView tvPressureItem, @NonNull TextView tvPressureItemState) {
    this.rootView = rootView;
    this.llPressureDate = llPressureDate;
    this.llPressureIndex = llPressureIndex;
    this.llPressureItem = llPressureItem;
    this.mPressurePanelChar = mPressurePanelChar;
    this.pressureTime = pressureTime;
    this.tvPressure = tvPressure;
    this.tvPressureItem = tvPressureItem;
    this.tvPressureItemState = tvPressureItemState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached, and no LayoutParams are created from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater so that it returns the layout root instead of the
    // parent; when attachToParent is true the view is added afterwards, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.home_item_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemPressureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before every search, a break leaves it on the first missing view in
    // this order; a layout lacking mPressurePanelChar, for instance, is reported as missing
    // mPressurePanelChar even if the text views are absent too.
    missingId: {
      id = R.id.ll_pressure_date;
      LinearLayout llPressureDate = ViewBindings.findChildViewById(rootView, id);
      if (llPressureDate == null) {
        break missingId;
      }

      id = R.id.ll_pressure_index;
      LinearLayout llPressureIndex = ViewBindings.findChildViewById(rootView, id);
      if (llPressureIndex == null) {
        break missingId;
      }

      // No lookup: the root is the item container, and this cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llPressureItem = (LinearLayout) rootView;

      id = R.id.mPressurePanelChar;
      DayMainPressurePanelBarView mPressurePanelChar = ViewBindings.findChildViewById(rootView, id);
      if (mPressurePanelChar == null) {
        break missingId;
      }

      id = R.id.pressure_time;
      TextView pressureTime = ViewBindings.findChildViewById(rootView, id);
      if (pressureTime == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_pressure_item;
      TextView tvPressureItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureItem == null) {
        break missingId;
      }

      id = R.id.tv_pressure_item_state;
      TextView tvPressureItemState = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureItemState == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; rootView is passed both as the root and as
      // llPressureItem.
      return new HomeItemPressureBinding((LinearLayout) rootView, llPressureDate, llPressureIndex,
          llPressureItem, mPressurePanelChar, pressureTime, tvPressure, tvPressureItem,
          tvPressureItemState);
    }
    // getResourceName gives the failing id's full resource name for the message and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
