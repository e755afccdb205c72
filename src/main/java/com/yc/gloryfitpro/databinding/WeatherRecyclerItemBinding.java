/*
 * Binds the views of the R.layout.weather_recycler_item layout into final fields: a weather icon,
 * a calendar text, a temperature range text and a line view. inflate builds the view tree and
 * passes it to bind. bind looks each child up by id in a fixed order and throws a
 * NullPointerException naming the first one missing, so every returned binding has all four views
 * set.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class WeatherRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvTmpMaxMin;

  /**
   * Typed as a plain View, so any view class may carry the vi_line id.
   */
  @NonNull
  public final View viLine;

  private WeatherRecyclerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWeather,
      @NonNull TextView tvCalendar, @NonNull TextView tvTmpMaxMin, @NonNull View viLine) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.tvCalendar = tvCalendar;
    this.tvTmpMaxMin = tvTmpMaxMin;
    this.viLine = viLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent only supplies layout params, and addView
    // attaches afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherRecyclerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks decides which id is reported. With both tv_calendar and vi_line
    // absent, the break happens at tv_calendar, so only that name appears in the message.
    missingId: {
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_tmp_max_min;
      TextView tvTmpMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTmpMaxMin == null) {
        break missingId;
      }

      id = R.id.vi_line;
      View viLine = ViewBindings.findChildViewById(rootView, id);
      if (viLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a lookup, so the layout's root must be one.
      return new WeatherRecyclerItemBinding((LinearLayout) rootView, ivWeather, tvCalendar,
          tvTmpMaxMin, viLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
