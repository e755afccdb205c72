/*
 * Binds the views of the profile header layout to typed fields. inflate builds the layout and
 * passes its root to bind, which looks up six required children by id and throws if any is absent.
 * The root itself is treated as the RelativeLayout llMain, so llMain and getRoot return the same
 * object.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.mime.CircleImageView;

public final class FragmentMineTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not found by a child lookup: bind assigns the root view to this field, so it is the same
     * object as rootView.
     */
    @NonNull
    public final RelativeLayout llMain;

    @NonNull
    public final CircleImageView personHead;

    @NonNull
    public final TextView personId;

    @NonNull
    public final TextView personName;

    @NonNull
    public final LinearLayout rlPersonHead;

    @NonNull
    public final View vTopLeft;

    @NonNull
    public final View vTopRight;

    private FragmentMineTopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llMain,
            @NonNull CircleImageView personHead, @NonNull TextView personId,
            @NonNull TextView personName, @NonNull LinearLayout rlPersonHead, @NonNull View vTopLeft,
            @NonNull View vTopRight) {
        this.rootView = rootView;
        this.llMain = llMain;
        this.personHead = personHead;
        this.personId = personId;
        this.personName = personName;
        this.rlPersonHead = rlPersonHead;
        this.vTopLeft = vTopLeft;
        this.vTopRight = vTopRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than parent.
        // Attachment, if requested, is done by addView just below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mine_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineTopBinding bind(@NonNull View rootView) {
        // Taken from the root without an id search, so it cannot trigger the missing-view error. A
        // root that is not a RelativeLayout fails this cast with ClassCastException before any
        // lookup runs.
        RelativeLayout llMain = (RelativeLayout) rootView;

        int id;
        // Lookups run in a fixed order, and the first null breaks out with id still set to that
        // view's identifier. For example, a missing person_name stops the search before
        // rl_person_head, vTopLeft and vTopRight are tried.
        missingId: {
            id = R.id.person_head;
            CircleImageView personHead = ViewBindings.findChildViewById(rootView, id);
            if (personHead == null) {
                break missingId;
            }

            id = R.id.person_id;
            TextView personId = ViewBindings.findChildViewById(rootView, id);
            if (personId == null) {
                break missingId;
            }

            id = R.id.person_name;
            TextView personName = ViewBindings.findChildViewById(rootView, id);
            if (personName == null) {
                break missingId;
            }

            id = R.id.rl_person_head;
            LinearLayout rlPersonHead = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonHead == null) {
                break missingId;
            }

            id = R.id.vTopLeft;
            View vTopLeft = ViewBindings.findChildViewById(rootView, id);
            if (vTopLeft == null) {
                break missingId;
            }

            id = R.id.vTopRight;
            View vTopRight = ViewBindings.findChildViewById(rootView, id);
            if (vTopRight == null) {
                break missingId;
            }

            return new FragmentMineTopBinding((RelativeLayout) rootView, llMain, personHead, personId,
                    personName, rlPersonHead, vTopLeft, vTopRight);
        }
        // The message uses the resource name of the last id tried, which is the one that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
