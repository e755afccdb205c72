/*
 * Inflates activity_remind and fills eight final fields by calling FragmentMineBinding.find once
 * per id in the private constructor. The three-argument inflate is the only way to get an
 * instance: it inflates unattached, adds the view to parent when asked, and hands the root to the
 * constructor. There is no bind method, so this class cannot wrap a view inflated elsewhere.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_remind, the reminder and contacts screens: a switch, an add row, a list and
 * a save button, each screen showing the ones it uses.
 */
public final class ActivityRemindBinding implements ViewBinding {
    /**
     * Cast from the inflated view in inflate, so activity_remind's top element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final Switch swRemind;
    @NonNull
    public final LinearLayout llAdd;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final Button btAdd;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final ListView lvItems;
    @NonNull
    public final Button btSave;

    /**
     * Every lookup is made against this root in field order, and each result goes straight into
     * its field with no check here.
     */
    private ActivityRemindBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvTitle = FragmentMineBinding.find(rootView, R.id.tv_title);
        swRemind = FragmentMineBinding.find(rootView, R.id.sw_remind);
        llAdd = FragmentMineBinding.find(rootView, R.id.ll_add);
        etContent = FragmentMineBinding.find(rootView, R.id.et_content);
        btAdd = FragmentMineBinding.find(rootView, R.id.bt_add);
        tvProgress = FragmentMineBinding.find(rootView, R.id.tv_progress);
        lvItems = FragmentMineBinding.find(rootView, R.id.lv_items);
        btSave = FragmentMineBinding.find(rootView, R.id.bt_save);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since the view is added to it by hand.
        View root = inflater.inflate(R.layout.activity_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException here if the layout root is not a LinearLayout.
        return new ActivityRemindBinding((LinearLayout) root);
    }
}
