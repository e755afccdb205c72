/*
 * Inflates the activity_personage layout, or wraps a view already inflated from it, and holds
 * seven of its child views as final fields. Both inflate overloads end in bind, which looks up
 * every required id in a fixed order and only then calls the private constructor. If an id is not
 * found, bind throws a NullPointerException naming it, so no instance exists with a missing view.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.mime.CircleImageView;

/**
 * The views of activity_personage: the avatar and one row per profile field.
 */
public final class ActivityPersonageBinding implements ViewBinding {
    /**
     * Reached only through getRoot. bind casts it to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CircleImageView personageHeadPortrait;

    @NonNull
    public final TextView personageNickname;

    @NonNull
    public final TextView personageGender;

    @NonNull
    public final TextView personageAgeValue;

    @NonNull
    public final TextView personageHeightValue;

    @NonNull
    public final TextView personageWeightValue;

    private ActivityPersonageBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull CircleImageView personageHeadPortrait, @NonNull TextView personageNickname, @NonNull TextView personageGender, @NonNull TextView personageAgeValue, @NonNull TextView personageHeightValue, @NonNull TextView personageWeightValue) {
        this.rootView = rootView;
        this.back = back;
        this.personageHeadPortrait = personageHeadPortrait;
        this.personageNickname = personageNickname;
        this.personageGender = personageGender;
        this.personageAgeValue = personageAgeValue;
        this.personageHeightValue = personageHeightValue;
        this.personageWeightValue = personageWeightValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, layout attributes on the root
     * element are not resolved against any container.
     */
    @NonNull
    public static ActivityPersonageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout's own root, not parent, and that root is the
        // view bind must search. Attaching is then done by hand, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_personage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in the order back, head portrait, nickname, gender, age, height, weight.
     * The first null breaks out of the labeled block to the throw, so later ids are never
     * searched.
     */
    @NonNull
    public static ActivityPersonageBinding bind(@NonNull View rootView) {
        // Holds the id under test, so after a break it names the first missing view. For example,
        // if back is found but personage_head_portrait is not, the message names
        // personage_head_portrait.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.personage_head_portrait;
            CircleImageView personageHeadPortrait = ViewBindings.findChildViewById(rootView, id);
            if (personageHeadPortrait == null) {
                break missingId;
            }

            id = R.id.personage_nickname;
            TextView personageNickname = ViewBindings.findChildViewById(rootView, id);
            if (personageNickname == null) {
                break missingId;
            }

            id = R.id.personage_gender;
            TextView personageGender = ViewBindings.findChildViewById(rootView, id);
            if (personageGender == null) {
                break missingId;
            }

            id = R.id.personage_age_value;
            TextView personageAgeValue = ViewBindings.findChildViewById(rootView, id);
            if (personageAgeValue == null) {
                break missingId;
            }

            id = R.id.personage_height_value;
            TextView personageHeightValue = ViewBindings.findChildViewById(rootView, id);
            if (personageHeightValue == null) {
                break missingId;
            }

            id = R.id.personage_weight_value;
            TextView personageWeightValue = ViewBindings.findChildViewById(rootView, id);
            if (personageWeightValue == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, even when all seven
            // views were found.
            return new ActivityPersonageBinding((LinearLayout) rootView, back, personageHeadPortrait, personageNickname, personageGender, personageAgeValue, personageHeightValue, personageWeightValue);
        }
        // getResourceName turns the id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
