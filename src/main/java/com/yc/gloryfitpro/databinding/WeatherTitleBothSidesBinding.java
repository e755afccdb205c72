/*
 * Binds weather_title_both_sides, a RelativeLayout root holding one settings image. Unlike the
 * bindings that use FragmentMineBinding.find, this one does the lookup in bind and hands the found
 * view to the constructor.
 */
package com.yc.gloryfitpro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Binding for weather_title_both_sides, the weather screen's title bar (included as rl_title).
 */
public final class WeatherTitleBothSidesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settings;

  private WeatherTitleBothSidesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView settings) {
    this.rootView = rootView;
    this.settings = settings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherTitleBothSidesBinding bind(@NonNull View rootView) {
    int id = R.id.settings;
    // Searches only the descendants of rootView; a missing settings view gives null, which the
    // next check catches.
    ImageView settings = ViewBindings.findChildViewById(rootView, id);
    if (settings == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs after the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException only once settings has been found.
    return new WeatherTitleBothSidesBinding((RelativeLayout) rootView, settings);
  }
}
