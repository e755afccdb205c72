/*
 * Binds the views of the acitivty_device_connected layout to typed fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind finds nine required child views by id in a fixed order
 * and passes them, with the root, to the private constructor. The resulting object holds only
 * final references set once and keeps no other state. If the layout lacks any of the nine ids,
 * bind throws instead of returning a partly filled binding.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class AcitivtyDeviceConnectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addDevice;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btFinish;

  @NonNull
  public final ImageView ivConnetStatus;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final LinearLayout lyFailText;

  @NonNull
  public final RelativeLayout rlPairingZhong;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvConneHint;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded, which means
   * each argument is non-null.
   */
  private AcitivtyDeviceConnectedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addDevice, @NonNull ImageView back, @NonNull Button btFinish,
      @NonNull ImageView ivConnetStatus, @NonNull ImageView ivFrame,
      @NonNull LinearLayout lyFailText, @NonNull RelativeLayout rlPairingZhong,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvConneHint) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.back = back;
    this.btFinish = btFinish;
    this.ivConnetStatus = ivConnetStatus;
    this.ivFrame = ivFrame;
    this.lyFailText = lyFailText;
    this.rlPairingZhong = rlPairingZhong;
    this.rlTitle = rlTitle;
    this.tvConneHint = tvConneHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivtyDeviceConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivtyDeviceConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it. The root is added by the explicit step below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.acitivty_device_connected, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivtyDeviceConnectedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup. For example, if add_device is found but back is not,
    // the checks stop at back and the later ids are never searched.
    missingId: {
      id = R.id.add_device;
      TextView addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_finish;
      Button btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.iv_connet_status;
      ImageView ivConnetStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnetStatus == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.ly_fail_text;
      LinearLayout lyFailText = ViewBindings.findChildViewById(rootView, id);
      if (lyFailText == null) {
        break missingId;
      }

      id = R.id.rl_pairing_zhong;
      RelativeLayout rlPairingZhong = ViewBindings.findChildViewById(rootView, id);
      if (rlPairingZhong == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_conne_hint;
      TextView tvConneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConneHint == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new AcitivtyDeviceConnectedBinding((RelativeLayout) rootView, addDevice, back, btFinish,
          ivConnetStatus, ivFrame, lyFailText, rlPairingZhong, rlTitle, tvConneHint);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
