/*
 * Wraps the activity_ecg_test_details layout in an object holding a typed, non-null reference to
 * each of its thirteen id'd views, plus the LinearLayout root. Both inflate overloads lead into
 * bind. bind resolves every id in a fixed order and then either builds the instance through the
 * private constructor or throws on the first absent id. All fields are final, so a binding stays
 * tied to the one view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.ECGViewHome;

public final class ActivityEcgTestDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose covariant return type gives callers a
     * LinearLayout without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CardView ecgCardview;

    @NonNull
    public final ECGViewHome ecgView;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final Button startTest;

    @NonNull
    public final TextView tvCalendarTime;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvEcgHRV;

    @NonNull
    public final TextView tvHrvstr;

    @NonNull
    public final TextView tvTestCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private ActivityEcgTestDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull CardView ecgCardview, @NonNull ECGViewHome ecgView, @NonNull ImageView ivMore,
            @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlTitle, @NonNull Button startTest,
            @NonNull TextView tvCalendarTime, @NonNull TextView tvCountDown, @NonNull TextView tvEcgHRV,
            @NonNull TextView tvHrvstr, @NonNull TextView tvTestCount, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.back = back;
        this.ecgCardview = ecgCardview;
        this.ecgView = ecgView;
        this.ivMore = ivMore;
        this.recyclerview = recyclerview;
        this.rlTitle = rlTitle;
        this.startTest = startTest;
        this.tvCalendarTime = tvCalendarTime;
        this.tvCountDown = tvCountDown;
        this.tvEcgHRV = tvEcgHRV;
        this.tvHrvstr = tvHrvstr;
        this.tvTestCount = tvTestCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEcgTestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and not attaching, so the inflater ignores the layout_
        // attributes on the root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEcgTestDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than
        // parent, which is the view bind needs; a non-null parent still supplies the layout
        // params.
        View root = inflater.inflate(R.layout.activity_ecg_test_details, parent, false);
        // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEcgTestDetailsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported after the block.
        int id;
        // Each lookup assigns id before its check, so after a break id holds the id that just
        // failed. For example, if ecg_view is absent, the block is left once back and ecg_cardview
        // resolve, with id equal to R.id.ecg_view. When several ids are absent, the earliest in
        // this order is the one reported.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.ecg_cardview;
            CardView ecgCardview = ViewBindings.findChildViewById(rootView, id);
            if (ecgCardview == null) {
                break missingId;
            }

            id = R.id.ecg_view;
            ECGViewHome ecgView = ViewBindings.findChildViewById(rootView, id);
            if (ecgView == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.start_test;
            Button startTest = ViewBindings.findChildViewById(rootView, id);
            if (startTest == null) {
                break missingId;
            }

            id = R.id.tv_calendarTime;
            TextView tvCalendarTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarTime == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_ecgHRV;
            TextView tvEcgHRV = ViewBindings.findChildViewById(rootView, id);
            if (tvEcgHRV == null) {
                break missingId;
            }

            id = R.id.tv_hrvstr;
            TextView tvHrvstr = ViewBindings.findChildViewById(rootView, id);
            if (tvHrvstr == null) {
                break missingId;
            }

            id = R.id.tv_testCount;
            TextView tvTestCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTestCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast requires the layout's
            // root to be a LinearLayout, or a ClassCastException is thrown here.
            return new ActivityEcgTestDetailsBinding((LinearLayout) rootView, back, ecgCardview, ecgView, ivMore,
                    recyclerview, rlTitle, startTest, tvCalendarTime, tvCountDown, tvEcgHRV, tvHrvstr, tvTestCount,
                    tvTitle);
        }
        // Turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull contract on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
