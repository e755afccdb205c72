/*
 * Inflates activity_chat_gpt and exposes its LinearLayout root and four child views, found by id
 * in the private constructor via FragmentMineBinding.find. There is no bind method, so inflate is
 * the only way to get an instance.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

/**
 * Binding for activity_chat_gpt, a chat with the AI assistant or an AI agent.
 */
public final class ActivityChatGptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btSend;
    @NonNull
    public final EditText etQuestion;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final TextView tvTitle;

    private ActivityChatGptBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        btSend = FragmentMineBinding.find(rootView, R.id.bt_send);
        etQuestion = FragmentMineBinding.find(rootView, R.id.et_question);
        mRecyclerView = FragmentMineBinding.find(rootView, R.id.mRecyclerView);
        tvTitle = FragmentMineBinding.find(rootView, R.id.tv_title);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater hands back the inflated root instead of parent,
        // which keeps the LinearLayout cast valid.
        View root = inflater.inflate(R.layout.activity_chat_gpt, parent, false);
        // Attaching afterwards lets the binding always wrap the layout's own root; parent must be
        // non-null on this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityChatGptBinding((LinearLayout) root);
    }
}
