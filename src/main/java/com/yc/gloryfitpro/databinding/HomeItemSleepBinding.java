/*
 * Gives callers typed, final references to the views of the home_item_sleep layout, so they need
 * no lookups of their own. Both inflate overloads read that layout and pass its root to bind. bind
 * finds each required child by id and calls the private constructor only after all are found. It
 * also accepts a view inflated elsewhere from the same layout, and the root itself serves as
 * llSleepItem.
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
import com.yc.gloryfitpro.ui.customview.home.DaySleepPanelBarMainCywee;

public final class HomeItemSleepBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind stores the root here instead of
     * searching for a child.
     */
    @NonNull
    public final LinearLayout llSleepItem;

    @NonNull
    public final LinearLayout llSleepTime;

    @NonNull
    public final TextView tvSleep;

    @NonNull
    public final TextView tvSleepHour;

    @NonNull
    public final TextView tvSleepMinute;

    @NonNull
    public final DaySleepPanelBarMainCywee ycSleepPanelBar;

    private HomeItemSleepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSleepItem,
            @NonNull LinearLayout llSleepTime, @NonNull TextView tvSleep, @NonNull TextView tvSleepHour,
            @NonNull TextView tvSleepMinute, @NonNull DaySleepPanelBarMainCywee ycSleepPanelBar) {
        this.rootView = rootView;
        this.llSleepItem = llSleepItem;
        this.llSleepTime = llSleepTime;
        this.tvSleep = tvSleep;
        this.tvSleepHour = tvSleepHour;
        this.tvSleepMinute = tvSleepMinute;
        this.ycSleepPanelBar = ycSleepPanelBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static HomeItemSleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attaching is
        // always refused here; addView below attaches only on request, and parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.home_item_sleep, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemSleepBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so a null result that breaks out of the labeled
        // block leaves the failing id behind for the message below.
        int id;
        missingId: {
            // The root is cast rather than looked up, so bind throws ClassCastException if the
            // view it is given is not a LinearLayout.
            LinearLayout llSleepItem = (LinearLayout) rootView;

            id = R.id.ll_sleep_time;
            LinearLayout llSleepTime = ViewBindings.findChildViewById(rootView, id);
            if (llSleepTime == null) {
                break missingId;
            }

            id = R.id.tv_sleep;
            TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
            if (tvSleep == null) {
                break missingId;
            }

            id = R.id.tv_sleep_hour;
            TextView tvSleepHour = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepHour == null) {
                break missingId;
            }

            id = R.id.tv_sleep_minute;
            TextView tvSleepMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepMinute == null) {
                break missingId;
            }

            id = R.id.yc_sleep_panel_bar;
            DaySleepPanelBarMainCywee ycSleepPanelBar = ViewBindings.findChildViewById(rootView, id);
            if (ycSleepPanelBar == null) {
                break missingId;
            }

            return new HomeItemSleepBinding((LinearLayout) rootView, llSleepItem, llSleepTime, tvSleep, tvSleepHour,
                    tvSleepMinute, ycSleepPanelBar);
        }
        // Lookups run in order, so only the first missing view is reported: if tv_sleep is found
        // but tv_sleep_hour is not, id is R.id.tv_sleep_hour and the message carries that id's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
