/*
 * Binds the views of the home_item_bp layout to typed fields. inflate produces the layout and
 * forwards its root to bind. bind resolves six children by id and reuses the root itself as
 * llBloodItem; a missing child stops the lookups and throws a NullPointerException naming it. A
 * returned instance therefore has every field non-null, all pointing into the tree under getRoot.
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
import com.yc.gloryfitpro.ui.customview.home.DayMainBpPanelBar;

public final class HomeItemBpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bpTime;

    /**
     * Refers to the same LinearLayout as rootView; bind fills it from the root rather than by id.
     */
    @NonNull
    public final LinearLayout llBloodItem;

    @NonNull
    public final LinearLayout llBpDate;

    @NonNull
    public final LinearLayout llBpIndex;

    @NonNull
    public final DayMainBpPanelBar mDayMainBpPanelBar;

    @NonNull
    public final TextView tvBloodItem;

    @NonNull
    public final TextView tvBp;

    private HomeItemBpBinding(@NonNull LinearLayout rootView, @NonNull TextView bpTime,
            @NonNull LinearLayout llBloodItem, @NonNull LinearLayout llBpDate,
            @NonNull LinearLayout llBpIndex, @NonNull DayMainBpPanelBar mDayMainBpPanelBar,
            @NonNull TextView tvBloodItem, @NonNull TextView tvBp) {
        this.rootView = rootView;
        this.bpTime = bpTime;
        this.llBloodItem = llBloodItem;
        this.llBpDate = llBpDate;
        this.llBpIndex = llBpIndex;
        this.mDayMainBpPanelBar = mDayMainBpPanelBar;
        this.tvBloodItem = tvBloodItem;
        this.tvBp = tvBp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemBpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemBpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root, not parent, is returned for bind. Attachment
        // happens through addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.home_item_bp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemBpBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out early with id set to the absent view's
        // identifier. For example, a missing ll_bp_index means mDayMainBpPanelBar and the later
        // ids are never searched.
        missingId: {
            id = R.id.bp_time;
            TextView bpTime = ViewBindings.findChildViewById(rootView, id);
            if (bpTime == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so this step cannot break out of the
            // block. It runs only after bp_time is found, and a root that is not a LinearLayout
            // fails here with ClassCastException.
            LinearLayout llBloodItem = (LinearLayout) rootView;

            id = R.id.ll_bp_date;
            LinearLayout llBpDate = ViewBindings.findChildViewById(rootView, id);
            if (llBpDate == null) {
                break missingId;
            }

            id = R.id.ll_bp_index;
            LinearLayout llBpIndex = ViewBindings.findChildViewById(rootView, id);
            if (llBpIndex == null) {
                break missingId;
            }

            id = R.id.mDayMainBpPanelBar;
            DayMainBpPanelBar mDayMainBpPanelBar = ViewBindings.findChildViewById(rootView, id);
            if (mDayMainBpPanelBar == null) {
                break missingId;
            }

            id = R.id.tv_blood_item;
            TextView tvBloodItem = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodItem == null) {
                break missingId;
            }

            id = R.id.tv_bp;
            TextView tvBp = ViewBindings.findChildViewById(rootView, id);
            if (tvBp == null) {
                break missingId;
            }

            return new HomeItemBpBinding((LinearLayout) rootView, bpTime, llBloodItem, llBpDate,
                    llBpIndex, mDayMainBpPanelBar, tvBloodItem, tvBp);
        }
        // The resource name of the failing id forms the exception message, so the error says which
        // view the inflated layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
