/*
 * Inflates activity_third_party_program, or wraps a view inflated from it, and holds four of its
 * rows as final TextView fields. Both inflate overloads end in bind, which finds rl_alipay,
 * rl_health_connect, rl_tmall_genie and wechat_interface in that order and builds the binding only
 * when all four are present. The first one missing ends bind with a NullPointerException naming
 * it.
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

/**
 * Binding for activity_third_party_program: the third-party programs hub, one row a program.
 */
public final class ActivityThirdPartyProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rlAlipay;

  @NonNull
  public final TextView rlHealthConnect;

  @NonNull
  public final TextView rlTmallGenie;

  @NonNull
  public final TextView wechatInterface;

  private ActivityThirdPartyProgramBinding(@NonNull LinearLayout rootView, @NonNull TextView rlAlipay,
      @NonNull TextView rlHealthConnect, @NonNull TextView rlTmallGenie,
      @NonNull TextView wechatInterface) {
    this.rootView = rootView;
    this.rlAlipay = rlAlipay;
    this.rlHealthConnect = rlHealthConnect;
    this.rlTmallGenie = rlTmallGenie;
    this.wechatInterface = wechatInterface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root for bind. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_third_party_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the message names the first view not found.
    int id;
    missingId: {
      id = R.id.rl_alipay;
      // Each found view is assigned to a TextView variable, so a view of another type under one of
      // these ids throws ClassCastException at the assignment.
      TextView rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_health_connect;
      TextView rlHealthConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthConnect == null) {
        break missingId;
      }

      id = R.id.rl_tmall_genie;
      TextView rlTmallGenie = ViewBindings.findChildViewById(rootView, id);
      if (rlTmallGenie == null) {
        break missingId;
      }

      id = R.id.wechat_interface;
      TextView wechatInterface = ViewBindings.findChildViewById(rootView, id);
      if (wechatInterface == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityThirdPartyProgramBinding((LinearLayout) rootView, rlAlipay, rlHealthConnect,
          rlTmallGenie, wechatInterface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
