/*
 * Inflates activity_ai_watch and holds its LinearLayout root plus five child views, each looked up
 * once by id in the private constructor through FragmentMineBinding.find. All fields are final, so
 * for the binding's whole life they point at the views of this one inflation, and a new inflation
 * needs a new binding.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_ai_watch, the AI watch face.
 */
public final class ActivityAiWatchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btDraw;
    @NonNull
    public final EditText etPrompt;
    @NonNull
    public final ImageView ivPicture;
    @NonNull
    public final RadioGroup rgStyle;
    @NonNull
    public final RecyclerView rvLargeMode;

    /**
     * Runs only from inflate, on the freshly inflated root, so every id is resolved against this
     * binding's own view tree.
     */
    private ActivityAiWatchBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        btDraw = FragmentMineBinding.find(rootView, R.id.bt_draw);
        etPrompt = FragmentMineBinding.find(rootView, R.id.et_prompt);
        ivPicture = FragmentMineBinding.find(rootView, R.id.iv_picture);
        rgStyle = FragmentMineBinding.find(rootView, R.id.rg_style);
        rvLargeMode = FragmentMineBinding.find(rootView, R.id.rv_large_mode);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself instead of parent,
        // which keeps the cast below valid.
        View root = inflater.inflate(R.layout.activity_ai_watch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the root element of activity_ai_watch is not a
        // LinearLayout.
        return new ActivityAiWatchBinding((LinearLayout) root);
    }
}
