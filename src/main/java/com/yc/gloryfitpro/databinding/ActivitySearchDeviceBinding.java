/*
 * Wraps the search-device screen layout so callers reach its fifteen child views through typed
 * final fields instead of repeated id lookups. Either inflate overload builds the tree from
 * R.layout.activity_search_device and passes it to bind. bind can also be called directly on a
 * view inflated elsewhere. bind resolves every id in a fixed order and either returns a fully
 * populated instance or throws, so no instance ever holds a missing view.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivitySearchDeviceBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and exposed only through getRoot. getRoot returns
   * it as a RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addDevice;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btQrcode;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final TextView letDeviceCloneToPhone;

  @NonNull
  public final LinearLayout llSearchingTitle;

  @NonNull
  public final RelativeLayout llSearchingView;

  @NonNull
  public final LinearLayout llWeiSearch;

  @NonNull
  public final RelativeLayout rlSearchAgain;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Button searchAgain;

  @NonNull
  public final Button searchAgainFound;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSearchingDevice;

  @NonNull
  public final ListView xListView;

  /**
   * Private, so bind is the only way to build an instance. bind passes each view here only after
   * checking it for null, and that check is what the NonNull marks on every field rest on.
   */
  private ActivitySearchDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView addDevice,
      @NonNull ImageView back, @NonNull Button btQrcode, @NonNull ImageView ivRotate,
      @NonNull TextView letDeviceCloneToPhone, @NonNull LinearLayout llSearchingTitle,
      @NonNull RelativeLayout llSearchingView, @NonNull LinearLayout llWeiSearch,
      @NonNull RelativeLayout rlSearchAgain, @NonNull RelativeLayout rlTitle,
      @NonNull Button searchAgain, @NonNull Button searchAgainFound, @NonNull TextView tvHelp,
      @NonNull TextView tvSearchingDevice, @NonNull ListView xListView) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.back = back;
    this.btQrcode = btQrcode;
    this.ivRotate = ivRotate;
    this.letDeviceCloneToPhone = letDeviceCloneToPhone;
    this.llSearchingTitle = llSearchingTitle;
    this.llSearchingView = llSearchingView;
    this.llWeiSearch = llWeiSearch;
    this.rlSearchAgain = rlSearchAgain;
    this.rlTitle = rlTitle;
    this.searchAgain = searchAgain;
    this.searchAgainFound = searchAgainFound;
    this.tvHelp = tvHelp;
    this.tvSearchingDevice = tvSearchingDevice;
    this.xListView = xListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container to
   * derive layout parameters from, and the result is left unattached.
   */
  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach. The returned root is therefore
    // the layout's own top view, not the parent. Attaching is done by the explicit addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child beneath rootView in the listed order, storing the id being tried
   * in id before each lookup. For example, if add_device and back are found but bt_qrcode is not,
   * id holds R.id.bt_qrcode at the break and the twelve later lookups never run. findChildViewById
   * searches the children of rootView, not rootView itself.
   */
  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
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

      id = R.id.bt_qrcode;
      Button btQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btQrcode == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.let_device_clone_to_phone;
      TextView letDeviceCloneToPhone = ViewBindings.findChildViewById(rootView, id);
      if (letDeviceCloneToPhone == null) {
        break missingId;
      }

      id = R.id.ll_searching_title;
      LinearLayout llSearchingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSearchingTitle == null) {
        break missingId;
      }

      id = R.id.ll_searching_View;
      RelativeLayout llSearchingView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchingView == null) {
        break missingId;
      }

      id = R.id.ll_wei_search;
      LinearLayout llWeiSearch = ViewBindings.findChildViewById(rootView, id);
      if (llWeiSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_again;
      RelativeLayout rlSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchAgain == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.search_again;
      Button searchAgain = ViewBindings.findChildViewById(rootView, id);
      if (searchAgain == null) {
        break missingId;
      }

      id = R.id.search_again_found;
      Button searchAgainFound = ViewBindings.findChildViewById(rootView, id);
      if (searchAgainFound == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_searching_device;
      TextView tvSearchingDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchingDevice == null) {
        break missingId;
      }

      id = R.id.xListView;
      ListView xListView = ViewBindings.findChildViewById(rootView, id);
      if (xListView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires rootView to be a
      // RelativeLayout; any other root type fails here with a ClassCastException, even though
      // every child was found.
      return new ActivitySearchDeviceBinding((RelativeLayout) rootView, addDevice, back, btQrcode,
          ivRotate, letDeviceCloneToPhone, llSearchingTitle, llSearchingView, llWeiSearch,
          rlSearchAgain, rlTitle, searchAgain, searchAgainFound, tvHelp, tvSearchingDevice,
          xListView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as one ending in
    // id/bt_qrcode for the case above. The exception message then names the absent view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
