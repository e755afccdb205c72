/*
 * Inflates activity_privacy_policy, or wraps a view already inflated from it, and holds its back
 * button, title, WebView and progress bar as final fields. Both inflate overloads feed bind, which
 * checks the four ids in order and calls the private constructor only when all are found.
 * Otherwise bind throws a NullPointerException naming the first id that was not found.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * The views of activity_privacy_policy: a titled page showing one web document.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webview;

    @NonNull
    public final ProgressBar webviewProgressBar;

    private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull TextView tvTitle, @NonNull WebView webview, @NonNull ProgressBar webviewProgressBar) {
        this.rootView = rootView;
        this.back = back;
        this.tvTitle = tvTitle;
        this.webview = webview;
        this.webviewProgressBar = webviewProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root is the layout's own root for bind to search. addView
        // then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Holds the last id tried. If the WebView is absent, the message names webview, though
        // back and tv_title were found and webview_progress_bar is never searched.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            id = R.id.webview_progress_bar;
            ProgressBar webviewProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (webviewProgressBar == null) {
                break missingId;
            }

            // Throws ClassCastException here if the layout's top element is not a LinearLayout.
            return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, back, tvTitle, webview,
                    webviewProgressBar);
        }
        // getResourceName can itself throw Resources.NotFoundException if the id has no entry in
        // rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
