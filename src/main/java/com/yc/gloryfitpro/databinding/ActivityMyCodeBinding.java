/*
 * Binds the layout for a screen that has a back image, a share button, a code image and a title
 * bar to typed fields. The inflate overloads go through bind, which checks all four ids in order
 * and throws naming the first one missing. The root must be a RelativeLayout.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * A view binding class for the layout {@code activity_my_code.xml}. Provides direct access to the
 * views that have IDs in that layout.
 *
 * @see ViewBinding
 */
public final class ActivityMyCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same instance each time.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btShareCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RelativeLayout title;

  private ActivityMyCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull Button btShareCode, @NonNull ImageView ivCode, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.back = back;
    this.btShareCode = btShareCode;
    this.ivCode = ivCode;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind, while the parent, if any, still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_my_code, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only a missed lookup leaves this block; success returns from inside it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_share_code;
      Button btShareCode = ViewBindings.findChildViewById(rootView, id);
      if (btShareCode == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      // The view under title must be a RelativeLayout, or the implicit cast here throws
      // ClassCastException.
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs last, after all four views are found.
      return new ActivityMyCodeBinding((RelativeLayout) rootView, back, btShareCode, ivCode, title);
    }
    // Yields the full resource name, such as one ending in id/iv_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
