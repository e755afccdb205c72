/*
 * Inflates activity_device_language and keeps its LinearLayout root plus a ListView found once by
 * id through FragmentMineBinding.find. The list field is final, so it always names the view of
 * this inflation.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_device_language, the watch language list.
 */
public final class ActivityDeviceLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ListView lvLanguage;

    private ActivityDeviceLanguageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        lvLanguage = FragmentMineBinding.find(rootView, R.id.lv_language);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so the layout root comes back for the cast; attaching when
        // attachToParent is true then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_device_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityDeviceLanguageBinding((LinearLayout) root);
    }
}
