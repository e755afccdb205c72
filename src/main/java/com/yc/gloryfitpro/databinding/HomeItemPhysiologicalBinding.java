/*
 * Binds the views of the home_item_physiological layout to typed fields for the home-screen card
 * that shows a list through a RecyclerView. inflate inflates the layout and passes its root to
 * bind; bind may also be given a root inflated elsewhere. bind searches for seven children by id,
 * takes the ConstraintLayout root itself as the item container, and passes all of them to the
 * private constructor. If any child is missing it throws, so no binding with empty fields is ever
 * returned.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class HomeItemPhysiologicalBinding implements ViewBinding {
  /**
   * Layout root, typed as ConstraintLayout, returned by getRoot; llPhysiologicalItem holds this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id cl_root through a search below the root, so despite its name it is a child
   * view distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llPhysiologicalDate;

  @NonNull
  public final LinearLayout llPhysiologicalIndex;

  /**
   * Typed ConstraintLayout even though its name begins with ll, because it is the root itself.
   */
  @NonNull
  public final ConstraintLayout llPhysiologicalItem;

  @NonNull
  public final RecyclerView physioRecyclerview;

  @NonNull
  public final TextView physiologicalTime;

  @NonNull
  public final TextView tvPhysiological;

  @NonNull
  public final TextView tvPhysiologicalItem;

  private HomeItemPhysiologicalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout llPhysiologicalDate,
      @NonNull LinearLayout llPhysiologicalIndex,
      @NonNull ConstraintLayout llPhysiologicalItem,
      @NonNull RecyclerView physioRecyclerview, @NonNull TextView physiologicalTime,
      @NonNull TextView tvPhysiological, @NonNull TextView tvPhysiologicalItem) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llPhysiologicalDate = llPhysiologicalDate;
    this.llPhysiologicalIndex = llPhysiologicalIndex;
    this.llPhysiologicalItem = llPhysiologicalItem;
    this.physioRecyclerview = physioRecyclerview;
    this.physiologicalTime = physiologicalTime;
    this.tvPhysiological = tvPhysiological;
    this.tvPhysiologicalItem = tvPhysiologicalItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemPhysiologicalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no LayoutParams, so its
    // layout_width and layout_height are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemPhysiologicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which would then return the parent rather than the
    // layout root; the addView below does it instead and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_physiological, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemPhysiologicalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so after a break id names the first view in this
    // order that was missing; if cl_root is absent, for example, the error reports cl_root and no
    // further views are checked.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ll_physiological_date;
      LinearLayout llPhysiologicalDate = ViewBindings.findChildViewById(rootView, id);
      if (llPhysiologicalDate == null) {
        break missingId;
      }

      id = R.id.ll_physiological_index;
      LinearLayout llPhysiologicalIndex = ViewBindings.findChildViewById(rootView, id);
      if (llPhysiologicalIndex == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here, whatever children it has.
      ConstraintLayout llPhysiologicalItem = (ConstraintLayout) rootView;

      id = R.id.physio_recyclerview;
      RecyclerView physioRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (physioRecyclerview == null) {
        break missingId;
      }

      id = R.id.physiological_time;
      TextView physiologicalTime = ViewBindings.findChildViewById(rootView, id);
      if (physiologicalTime == null) {
        break missingId;
      }

      id = R.id.tv_physiological;
      TextView tvPhysiological = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysiological == null) {
        break missingId;
      }

      id = R.id.tv_physiological_item;
      TextView tvPhysiologicalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysiologicalItem == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView fills both the root and
      // llPhysiologicalItem.
      return new HomeItemPhysiologicalBinding((ConstraintLayout) rootView, clRoot,
          llPhysiologicalDate, llPhysiologicalIndex, llPhysiologicalItem, physioRecyclerview,
          physiologicalTime, tvPhysiological, tvPhysiologicalItem);
    }
    // The numeric id is turned into its full resource name for the exception text; if the id
    // cannot be named, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
