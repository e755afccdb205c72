/*
 * Binds the fence-setting layout to typed fields. The layout holds a search field, a result
 * RecyclerView, a map view from the imported maps library, and cancel and complete text views.
 * Either inflate overload creates the view tree and hands it to bind. bind checks all seven
 * children in order and throws on the first one absent, so a returned instance always has every
 * field set.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.yc.gloryfitpro.R;

public final class ActivitySettingFenceBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot already typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivLocationDd;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final TextureMapView mapview;

  @NonNull
  public final RecyclerView searchRecyclerview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  /**
   * Only bind calls this, and only after every child has passed its null check.
   */
  private ActivitySettingFenceBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivLocationDd, @NonNull LinearLayout lySearch,
      @NonNull TextureMapView mapview, @NonNull RecyclerView searchRecyclerview,
      @NonNull TextView tvCancel, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivLocationDd = ivLocationDd;
    this.lySearch = lySearch;
    this.mapview = mapview;
    this.searchRecyclerview = searchRecyclerview;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand through addView rather than by the inflater, so the method always
    // returns the layout's own root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: et_search, iv_location_dd, ly_search, mapview, search_recyclerview,
   * tv_cancel, tv_complete. id holds the one just tried, so if mapview is absent the block exits
   * with R.id.mapview and the last three are never looked up.
   */
  @NonNull
  public static ActivitySettingFenceBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_location_dd;
      ImageView ivLocationDd = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationDd == null) {
        break missingId;
      }

      id = R.id.ly_search;
      LinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.mapview;
      TextureMapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      RecyclerView searchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivitySettingFenceBinding((RelativeLayout) rootView, etSearch, ivLocationDd,
          lySearch, mapview, searchRecyclerview, tvCancel, tvComplete);
    }
    // The id left by the break is turned into its resource name, so the NullPointerException
    // message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
