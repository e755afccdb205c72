/*
 * Binds the weather screen layout to typed fields, with a VpSwipeRefreshLayout as its root. Either
 * inflate overload builds the tree from R.layout.activity_weather and passes it to bind. bind
 * looks up twenty-three children in a fixed order and throws for the first one absent. Two fields
 * differ from plain view lookups: rlTitle holds a nested WeatherTitleBothSidesBinding made from
 * the view with id rl_title, and swipeContainer is the root itself, so it and getRoot return the
 * same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.widget.VpSwipeRefreshLayout;

public final class ActivityWeatherBinding implements ViewBinding {
  /**
   * Private copy of the root, returned by getRoot with its concrete type. It is the same object
   * stored in swipeContainer.
   */
  @NonNull
  private final VpSwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clWeatherMessage;

  @NonNull
  public final TextView climate;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final ImageView iconWeatherAddress;

  @NonNull
  public final ImageView ivAqi;

  @NonNull
  public final ImageView ivClimate;

  @NonNull
  public final ImageView ivHumidity;

  @NonNull
  public final ImageView ivUv;

  @NonNull
  public final LinearLayout llWeatherAddress;

  @NonNull
  public final LinearLayout llWeatherParameter;

  @NonNull
  public final LinearLayout llWeatherTemperatureRange;

  @NonNull
  public final LinearLayout llWeatherUpdateTime;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Holds a binding object built from the view with id rl_title, not that view itself.
   */
  @NonNull
  public final WeatherTitleBothSidesBinding rlTitle;

  @NonNull
  public final LinearLayout rlWeatherTemperature;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Refers to the root view rather than a child, so bind takes it without a lookup and it can
   * never be the missing view.
   */
  @NonNull
  public final VpSwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvWeatherTemperatureHighest;

  @NonNull
  public final TextView tvWeatherTemperatureLowest;

  @NonNull
  public final TextView uv;

  @NonNull
  public final TextView weatherAddress;

  @NonNull
  public final TextView weatherUpdateTime;

  /**
   * Private, and bind is its only caller. bind passes the same reference as both rootView and
   * swipeContainer.
   */
  private ActivityWeatherBinding(@NonNull VpSwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clWeatherMessage, @NonNull TextView climate,
      @NonNull TextView humidity, @NonNull ImageView iconWeatherAddress, @NonNull ImageView ivAqi,
      @NonNull ImageView ivClimate, @NonNull ImageView ivHumidity, @NonNull ImageView ivUv,
      @NonNull LinearLayout llWeatherAddress, @NonNull LinearLayout llWeatherParameter,
      @NonNull LinearLayout llWeatherTemperatureRange,
      @NonNull LinearLayout llWeatherUpdateTime, @NonNull RecyclerView mRecyclerView,
      @NonNull WeatherTitleBothSidesBinding rlTitle,
      @NonNull LinearLayout rlWeatherTemperature, @NonNull NestedScrollView scrollView,
      @NonNull VpSwipeRefreshLayout swipeContainer, @NonNull TextView temperature,
      @NonNull TextView tvAqi, @NonNull TextView tvWeatherTemperatureHighest,
      @NonNull TextView tvWeatherTemperatureLowest, @NonNull TextView uv,
      @NonNull TextView weatherAddress, @NonNull TextView weatherUpdateTime) {
    this.rootView = rootView;
    this.clWeatherMessage = clWeatherMessage;
    this.climate = climate;
    this.humidity = humidity;
    this.iconWeatherAddress = iconWeatherAddress;
    this.ivAqi = ivAqi;
    this.ivClimate = ivClimate;
    this.ivHumidity = ivHumidity;
    this.ivUv = ivUv;
    this.llWeatherAddress = llWeatherAddress;
    this.llWeatherParameter = llWeatherParameter;
    this.llWeatherTemperatureRange = llWeatherTemperatureRange;
    this.llWeatherUpdateTime = llWeatherUpdateTime;
    this.mRecyclerView = mRecyclerView;
    this.rlTitle = rlTitle;
    this.rlWeatherTemperature = rlWeatherTemperature;
    this.scrollView = scrollView;
    this.swipeContainer = swipeContainer;
    this.temperature = temperature;
    this.tvAqi = tvAqi;
    this.tvWeatherTemperatureHighest = tvWeatherTemperatureHighest;
    this.tvWeatherTemperatureLowest = tvWeatherTemperatureLowest;
    this.uv = uv;
    this.weatherAddress = weatherAddress;
    this.weatherUpdateTime = weatherUpdateTime;
  }

  @Override
  @NonNull
  public VpSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always receives the layout's own root. addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for the error reported. For example, if iv_uv is absent, id is R.id.iv_uv at the
   * break. ll_weather_address and every later step, including the nested title binding, never run.
   */
  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_weather_message;
      ConstraintLayout clWeatherMessage = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherMessage == null) {
        break missingId;
      }

      id = R.id.climate;
      TextView climate = ViewBindings.findChildViewById(rootView, id);
      if (climate == null) {
        break missingId;
      }

      id = R.id.humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.icon_weather_address;
      ImageView iconWeatherAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconWeatherAddress == null) {
        break missingId;
      }

      id = R.id.iv_aqi;
      ImageView ivAqi = ViewBindings.findChildViewById(rootView, id);
      if (ivAqi == null) {
        break missingId;
      }

      id = R.id.iv_climate;
      ImageView ivClimate = ViewBindings.findChildViewById(rootView, id);
      if (ivClimate == null) {
        break missingId;
      }

      id = R.id.iv_humidity;
      ImageView ivHumidity = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidity == null) {
        break missingId;
      }

      id = R.id.iv_uv;
      ImageView ivUv = ViewBindings.findChildViewById(rootView, id);
      if (ivUv == null) {
        break missingId;
      }

      id = R.id.ll_weather_address;
      LinearLayout llWeatherAddress = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherAddress == null) {
        break missingId;
      }

      id = R.id.ll_weather_parameter;
      LinearLayout llWeatherParameter = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherParameter == null) {
        break missingId;
      }

      id = R.id.ll_weather_temperature_range;
      LinearLayout llWeatherTemperatureRange = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherTemperatureRange == null) {
        break missingId;
      }

      id = R.id.ll_weather_update_time;
      LinearLayout llWeatherUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherUpdateTime == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Looked up as a plain View because the field stores a binding rather than this view. The
      // view is handed to WeatherTitleBothSidesBinding.bind on the next line.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a view missing later in the list.
      WeatherTitleBothSidesBinding binding_rlTitle = WeatherTitleBothSidesBinding.bind(rlTitle);

      id = R.id.rl_weather_temperature;
      LinearLayout rlWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rlWeatherTemperature == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup, since findChildViewById searches only beneath
      // rootView. id is not updated because this step never leaves the block. A root of another
      // type fails here with a ClassCastException.
      VpSwipeRefreshLayout swipeContainer = (VpSwipeRefreshLayout) rootView;

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature_highest;
      TextView tvWeatherTemperatureHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperatureHighest == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature_lowest;
      TextView tvWeatherTemperatureLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperatureLowest == null) {
        break missingId;
      }

      id = R.id.uv;
      TextView uv = ViewBindings.findChildViewById(rootView, id);
      if (uv == null) {
        break missingId;
      }

      id = R.id.weather_address;
      TextView weatherAddress = ViewBindings.findChildViewById(rootView, id);
      if (weatherAddress == null) {
        break missingId;
      }

      id = R.id.weather_update_time;
      TextView weatherUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (weatherUpdateTime == null) {
        break missingId;
      }

      // The root is cast again to fill the private rootView field, so rootView and swipeContainer
      // hold the same reference. A wrong root type would already have failed at the earlier cast.
      return new ActivityWeatherBinding((VpSwipeRefreshLayout) rootView, clWeatherMessage, climate,
          humidity, iconWeatherAddress, ivAqi, ivClimate, ivHumidity, ivUv, llWeatherAddress,
          llWeatherParameter, llWeatherTemperatureRange, llWeatherUpdateTime, mRecyclerView,
          binding_rlTitle, rlWeatherTemperature, scrollView, swipeContainer, temperature, tvAqi,
          tvWeatherTemperatureHighest, tvWeatherTemperatureLowest, uv, weatherAddress,
          weatherUpdateTime);
    }
    // The id left by the break is turned into its package:type/entry resource name, so the
    // NullPointerException message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
