/*
 * Binds the activity_friend_updata_note layout into four typed view fields, an EditText, an
 * ImageView, a RelativeLayout and a TextView, plus its LinearLayout root. Either inflate overload
 * produces the tree and passes its root to bind. bind resolves the ids in declaration order and
 * builds the holder only when all four are found. Otherwise it throws with the resource name of
 * the first absent id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityFriendUpdataNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only editable field, typed as EditText, so callers read and change its text through this
     * reference.
     */
    @NonNull
    public final EditText etUserNote;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvSaveName;

    /**
     * Private; bind is the only caller and passes arguments in this parameter order.
     */
    private ActivityFriendUpdataNoteBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserNote,
            @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull TextView tvSaveName) {
        this.rootView = rootView;
        this.etUserNote = etUserNote;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.tvSaveName = tvSaveName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendUpdataNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so layout params declared on the root element
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendUpdataNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root that bind
        // expects. The addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_friend_updata_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendUpdataNoteBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported after the block.
        int id;
        // et_userNote is checked first, so when it is missing the message names it, even if later
        // ids are also absent.
        missingId: {
            id = R.id.et_userNote;
            EditText etUserNote = ViewBindings.findChildViewById(rootView, id);
            if (etUserNote == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_SaveName;
            TextView tvSaveName = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; another root class fails
            // here with a ClassCastException.
            return new ActivityFriendUpdataNoteBinding((LinearLayout) rootView, etUserNote, ivBack, rlTitle,
                    tvSaveName);
        }
        // Only reached through a break, so id holds one of the four ids assigned above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
