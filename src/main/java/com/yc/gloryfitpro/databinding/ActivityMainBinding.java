/*
 * Binds activity_main, whose root is a ConstraintLayout, by finding nine required child views:
 * four ImageViews, four TextViews and a FrameLayout. Both inflate overloads delegate to bind, and
 * bind checks that every view exists before calling the private constructor, so a built instance
 * holds no null field. The one-argument inflate passes a null parent and no attaching, which
 * leaves a detached tree for the caller.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_main: the icons and labels of the four bottom tabs and the quit bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomImgHomepage;

  @NonNull
  public final ImageView bottomImgPersonancenter;

  @NonNull
  public final ImageView bottomImgSmartplay;

  @NonNull
  public final ImageView bottomImgWorkout;

  @NonNull
  public final TextView bottomTextHomepage;

  @NonNull
  public final TextView bottomTextPersonalcenter;

  @NonNull
  public final TextView bottomTextSmartplay;

  @NonNull
  public final TextView bottomTextWorkout;

  @NonNull
  public final FrameLayout quitBar;

  /**
   * Only bind calls this constructor, after checking each argument against null, so the fields are
   * stored as given without further checks.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomImgHomepage, @NonNull ImageView bottomImgPersonancenter,
      @NonNull ImageView bottomImgSmartplay, @NonNull ImageView bottomImgWorkout,
      @NonNull TextView bottomTextHomepage, @NonNull TextView bottomTextPersonalcenter,
      @NonNull TextView bottomTextSmartplay, @NonNull TextView bottomTextWorkout,
      @NonNull FrameLayout quitBar) {
    this.rootView = rootView;
    this.bottomImgHomepage = bottomImgHomepage;
    this.bottomImgPersonancenter = bottomImgPersonancenter;
    this.bottomImgSmartplay = bottomImgSmartplay;
    this.bottomImgWorkout = bottomImgWorkout;
    this.bottomTextHomepage = bottomTextHomepage;
    this.bottomTextPersonalcenter = bottomTextPersonalcenter;
    this.bottomTextSmartplay = bottomTextSmartplay;
    this.bottomTextWorkout = bottomTextWorkout;
    this.quitBar = quitBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the layout root is inflated without parent
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's root rather than parent; bind
    // then searches and casts that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done after inflation and needs a non-null parent; with attachToParent true and
    // a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_img_homepage;
      // findChildViewById returns null when no view with this id is found, and its generic return
      // type is taken from the local variable, so a view of a different class fails here with
      // ClassCastException.
      ImageView bottomImgHomepage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgHomepage == null) {
        break missingId;
      }

      id = R.id.bottom_img_personancenter;
      ImageView bottomImgPersonancenter = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgPersonancenter == null) {
        break missingId;
      }

      id = R.id.bottom_img_smartplay;
      ImageView bottomImgSmartplay = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgSmartplay == null) {
        break missingId;
      }

      id = R.id.bottom_img_workout;
      ImageView bottomImgWorkout = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgWorkout == null) {
        break missingId;
      }

      id = R.id.bottom_text_homepage;
      TextView bottomTextHomepage = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextHomepage == null) {
        break missingId;
      }

      id = R.id.bottom_text_personalcenter;
      TextView bottomTextPersonalcenter = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextPersonalcenter == null) {
        break missingId;
      }

      id = R.id.bottom_text_smartplay;
      TextView bottomTextSmartplay = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextSmartplay == null) {
        break missingId;
      }

      id = R.id.bottom_text_workout;
      TextView bottomTextWorkout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextWorkout == null) {
        break missingId;
      }

      // quit_bar is checked last, so it is named in the error only when all eight tab views were
      // found.
      id = R.id.quit_bar;
      FrameLayout quitBar = ViewBindings.findChildViewById(rootView, id);
      if (quitBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed; a root of
      // another type throws ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomImgHomepage,
          bottomImgPersonancenter, bottomImgSmartplay, bottomImgWorkout, bottomTextHomepage,
          bottomTextPersonalcenter, bottomTextSmartplay, bottomTextWorkout, quitBar);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a layout
    // holding the four images and the first three labels but lacking bottom_text_workout leaves id
    // at R.id.bottom_text_workout, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
