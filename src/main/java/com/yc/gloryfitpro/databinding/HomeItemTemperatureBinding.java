/*
 * Holds typed references to the views of the home_item_temperature layout, filled once by bind and
 * then read by callers through public final fields. The inflate overloads read the layout and hand
 * its root to bind. bind looks up seven child views by id in a fixed order and aborts with an
 * exception on the first one that is absent. Otherwise it builds the instance through the private
 * constructor, and the root is also exposed as llTemperatureItem.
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
import com.yc.gloryfitpro.ui.customview.home.DayMainTemperaturePanelBar;

public final class HomeItemTemperatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTemperatureDate;

    @NonNull
    public final LinearLayout llTemperatureIndex;

    /**
     * Not looked up: bind stores the root view here, so this is the same object that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout llTemperatureItem;

    @NonNull
    public final DayMainTemperaturePanelBar mTemperaturePanelChar;

    @NonNull
    public final TextView temperatureTime;

    @NonNull
    public final TextView temperatureUnit;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvTemperatureItem;

    /**
     * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
     * llTemperatureItem.
     */
    private HomeItemTemperatureBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTemperatureDate, @NonNull LinearLayout llTemperatureIndex,
            @NonNull LinearLayout llTemperatureItem,
            @NonNull DayMainTemperaturePanelBar mTemperaturePanelChar, @NonNull TextView temperatureTime,
            @NonNull TextView temperatureUnit, @NonNull TextView tvTemperature,
            @NonNull TextView tvTemperatureItem) {
        this.rootView = rootView;
        this.llTemperatureDate = llTemperatureDate;
        this.llTemperatureIndex = llTemperatureIndex;
        this.llTemperatureItem = llTemperatureItem;
        this.mTemperaturePanelChar = mTemperaturePanelChar;
        this.temperatureTime = temperatureTime;
        this.temperatureUnit = temperatureUnit;
        this.tvTemperature = tvTemperature;
        this.tvTemperatureItem = tvTemperatureItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the returned root has no parent layout
        // params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemTemperatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater call never attaches, and parent only supplies layout params; the explicit
        // addView below does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.home_item_temperature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemTemperatureBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // set to the view that was absent.
        missingId: {
            id = R.id.ll_temperature_date;
            LinearLayout llTemperatureDate = ViewBindings.findChildViewById(rootView, id);
            if (llTemperatureDate == null) {
                break missingId;
            }

            id = R.id.ll_temperature_index;
            LinearLayout llTemperatureIndex = ViewBindings.findChildViewById(rootView, id);
            if (llTemperatureIndex == null) {
                break missingId;
            }

            // The item container is the root, cast instead of searched for; a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout llTemperatureItem = (LinearLayout) rootView;

            id = R.id.mTemperaturePanelChar;
            DayMainTemperaturePanelBar mTemperaturePanelChar = ViewBindings.findChildViewById(rootView, id);
            if (mTemperaturePanelChar == null) {
                break missingId;
            }

            id = R.id.temperature_time;
            TextView temperatureTime = ViewBindings.findChildViewById(rootView, id);
            if (temperatureTime == null) {
                break missingId;
            }

            id = R.id.temperature_unit;
            TextView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
            if (temperatureUnit == null) {
                break missingId;
            }

            id = R.id.tv_temperature;
            TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperature == null) {
                break missingId;
            }

            id = R.id.tv_temperature_item;
            TextView tvTemperatureItem = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureItem == null) {
                break missingId;
            }

            return new HomeItemTemperatureBinding((LinearLayout) rootView, llTemperatureDate,
                    llTemperatureIndex, llTemperatureItem, mTemperaturePanelChar, temperatureTime,
                    temperatureUnit, tvTemperature, tvTemperatureItem);
        }
        // For example, if both layouts and the panel bar are found but temperature_time is not, id
        // equals R.id.temperature_time and the exception text names that resource; the remaining
        // three ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
