/*
 * Binds the views of the home_item_ecg layout to typed fields. inflate creates the layout and
 * hands the root to bind, which finds seven children by id in a fixed order and assigns the root
 * itself to llEcgItem. When a child is missing, bind throws instead of building the binding, so
 * every field of a returned instance is non-null.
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
import com.yc.gloryfitpro.ui.customview.home.ECGViewHome;

public final class HomeItemEcgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ECGViewHome ecgView;

    @NonNull
    public final LinearLayout llEcgDate;

    @NonNull
    public final LinearLayout llEcgIndex;

    /**
     * Same object as rootView and getRoot; bind takes it from the root without an id search.
     */
    @NonNull
    public final LinearLayout llEcgItem;

    @NonNull
    public final TextView tvEcg;

    @NonNull
    public final TextView tvEcgTime;

    @NonNull
    public final TextView tvEcgValue;

    @NonNull
    public final TextView tvEcgValueUnit;

    /**
     * Only bind calls this, after confirming that each view was found, so no argument here is
     * null.
     */
    private HomeItemEcgBinding(@NonNull LinearLayout rootView, @NonNull ECGViewHome ecgView,
            @NonNull LinearLayout llEcgDate, @NonNull LinearLayout llEcgIndex,
            @NonNull LinearLayout llEcgItem, @NonNull TextView tvEcg, @NonNull TextView tvEcgTime,
            @NonNull TextView tvEcgValue, @NonNull TextView tvEcgValueUnit) {
        this.rootView = rootView;
        this.ecgView = ecgView;
        this.llEcgDate = llEcgDate;
        this.llEcgIndex = llEcgIndex;
        this.llEcgItem = llEcgItem;
        this.tvEcg = tvEcg;
        this.tvEcgTime = tvEcgTime;
        this.tvEcgValue = tvEcgValue;
        this.tvEcgValueUnit = tvEcgValueUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemEcgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemEcgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, which bind needs, rather
        // than parent; parent only supplies layout params.
        View root = inflater.inflate(R.layout.home_item_ecg, parent, false);
        // Requires parent to be non-null, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemEcgBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks to the error path with id still naming that view. For
        // instance, a missing tv_ecg_time leaves id equal to R.id.tv_ecg_time and skips the two
        // value lookups that follow.
        missingId: {
            id = R.id.ecg_view;
            ECGViewHome ecgView = ViewBindings.findChildViewById(rootView, id);
            if (ecgView == null) {
                break missingId;
            }

            id = R.id.ll_ecg_date;
            LinearLayout llEcgDate = ViewBindings.findChildViewById(rootView, id);
            if (llEcgDate == null) {
                break missingId;
            }

            id = R.id.ll_ecg_index;
            LinearLayout llEcgIndex = ViewBindings.findChildViewById(rootView, id);
            if (llEcgIndex == null) {
                break missingId;
            }

            // The root serves as llEcgItem after the first three lookups succeed. If the root is
            // not a LinearLayout, this cast throws ClassCastException rather than the missing-view
            // exception.
            LinearLayout llEcgItem = (LinearLayout) rootView;

            id = R.id.tv_ecg;
            TextView tvEcg = ViewBindings.findChildViewById(rootView, id);
            if (tvEcg == null) {
                break missingId;
            }

            id = R.id.tv_ecg_time;
            TextView tvEcgTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEcgTime == null) {
                break missingId;
            }

            id = R.id.tv_ecg_value;
            TextView tvEcgValue = ViewBindings.findChildViewById(rootView, id);
            if (tvEcgValue == null) {
                break missingId;
            }

            id = R.id.tv_ecg_value_unit;
            TextView tvEcgValueUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvEcgValueUnit == null) {
                break missingId;
            }

            return new HomeItemEcgBinding((LinearLayout) rootView, ecgView, llEcgDate, llEcgIndex,
                    llEcgItem, tvEcg, tvEcgTime, tvEcgValue, tvEcgValueUnit);
        }
        // Builds the exception message from the resource name of the id that failed, which is the
        // last one assigned before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
