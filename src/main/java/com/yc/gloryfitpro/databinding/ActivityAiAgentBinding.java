/*
 * Inflates activity_ai_agent and keeps its LinearLayout root together with one RecyclerView, which
 * the private constructor looks up once through FragmentMineBinding.find. There is no bind method,
 * so inflate is the only way to get an instance; callers then use the public field or getRoot.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_ai_agent, the grid of AI agents.
 */
public final class ActivityAiAgentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView mAiAgentRecyclerView;

    private ActivityAiAgentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        mAiAgentRecyclerView = FragmentMineBinding.find(rootView, R.id.mAiAgentRecyclerView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // rather than parent, which the LinearLayout cast below needs, while parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_ai_agent, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return new ActivityAiAgentBinding((LinearLayout) root);
    }
}
