/*
 * Binds the sport screen layout: a LinearLayout root holding a back image, a title RelativeLayout
 * and a WindowInsetsFrameLayout field named flFragment. inflate creates the tree from
 * R.layout.activity_sport and passes it to bind. bind resolves back, flFragment and title in that
 * order and throws for the first one absent, so no instance is built with an empty field.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.WindowInsetsFrameLayout;

public final class ActivitySportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final WindowInsetsFrameLayout flFragment;

  @NonNull
  public final RelativeLayout title;

  /**
   * Only bind calls this, after each of the three lookups returned non-null.
   */
  private ActivitySportBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull WindowInsetsFrameLayout flFragment, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.back = back;
    this.flFragment = flFragment;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked. The returned binding therefore
    // wraps the layout's own root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches beneath rootView, so an id placed on the root itself would not be
   * found by these lookups.
   */
  @NonNull
  public static ActivitySportBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.flFragment;
      WindowInsetsFrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySportBinding((LinearLayout) rootView, back, flFragment, title);
    }
    // The message carries the resource name of the id held at the break, such as one ending in
    // id/title when only title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
