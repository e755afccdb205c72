/*
 * Binds the activity_friends_info layout, whose root is a RelativeLayout, into twenty-three typed
 * view references. These are seven ImageViews, seven TextViews, seven RelativeLayouts, one Button
 * and one CircleImageView. inflate builds the tree, and bind walks the ids in the order the fields
 * are declared, building the holder through the private constructor only after every lookup
 * succeeds. The first missing id stops the walk and is reported by resource name in a
 * NullPointerException, so a binding never carries a null field.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.mime.CircleImageView;

public final class ActivityFriendsInfoBinding implements ViewBinding {
    /**
     * Unlike the other bindings here, the root is a RelativeLayout, and getRoot returns that
     * narrower type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final Button btDelte;

    @NonNull
    public final ImageView nameRight;

    @NonNull
    public final ImageView notesRight;

    @NonNull
    public final ImageView personageAgeRight;

    @NonNull
    public final TextView personageAgeValue;

    @NonNull
    public final TextView personageGender;

    @NonNull
    public final ImageView personageGenderRight;

    /**
     * The only field of a custom class. The view at personage_head_portrait must be a
     * CircleImageView or a subclass, otherwise the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final CircleImageView personageHeadPortrait;

    @NonNull
    public final ImageView personageHeightRight;

    @NonNull
    public final TextView personageHeightValue;

    @NonNull
    public final TextView personageNickname;

    @NonNull
    public final ImageView personageWeightRight;

    @NonNull
    public final TextView personageWeightValue;

    /**
     * rlName through rlPersonageWeight and title are the seven RelativeLayout fields, and bind
     * resolves them in this same order.
     */
    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final RelativeLayout rlNotes;

    @NonNull
    public final RelativeLayout rlPersonageAge;

    @NonNull
    public final RelativeLayout rlPersonageGender;

    @NonNull
    public final RelativeLayout rlPersonageHeight;

    @NonNull
    public final RelativeLayout rlPersonageWeight;

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView tvInfoNote;

    @NonNull
    public final TextView tvUserName;

    /**
     * Parameter order matches both the field order and the argument order at the return in bind.
     * Many neighbouring parameters share a type, so swapping two would still compile but point
     * fields at the wrong views.
     */
    private ActivityFriendsInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull Button btDelte, @NonNull ImageView nameRight, @NonNull ImageView notesRight,
            @NonNull ImageView personageAgeRight, @NonNull TextView personageAgeValue,
            @NonNull TextView personageGender, @NonNull ImageView personageGenderRight,
            @NonNull CircleImageView personageHeadPortrait, @NonNull ImageView personageHeightRight,
            @NonNull TextView personageHeightValue, @NonNull TextView personageNickname,
            @NonNull ImageView personageWeightRight, @NonNull TextView personageWeightValue,
            @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlNotes, @NonNull RelativeLayout rlPersonageAge,
            @NonNull RelativeLayout rlPersonageGender, @NonNull RelativeLayout rlPersonageHeight,
            @NonNull RelativeLayout rlPersonageWeight, @NonNull RelativeLayout title, @NonNull TextView tvInfoNote,
            @NonNull TextView tvUserName) {
        // Plain assignment of already-checked references; nothing here can fail.
        this.rootView = rootView;
        this.back = back;
        this.btDelte = btDelte;
        this.nameRight = nameRight;
        this.notesRight = notesRight;
        this.personageAgeRight = personageAgeRight;
        this.personageAgeValue = personageAgeValue;
        this.personageGender = personageGender;
        this.personageGenderRight = personageGenderRight;
        this.personageHeadPortrait = personageHeadPortrait;
        this.personageHeightRight = personageHeightRight;
        this.personageHeightValue = personageHeightValue;
        this.personageNickname = personageNickname;
        this.personageWeightRight = personageWeightRight;
        this.personageWeightValue = personageWeightValue;
        this.rlName = rlName;
        this.rlNotes = rlNotes;
        this.rlPersonageAge = rlPersonageAge;
        this.rlPersonageGender = rlPersonageGender;
        this.rlPersonageHeight = rlPersonageHeight;
        this.rlPersonageWeight = rlPersonageWeight;
        this.title = title;
        this.tvInfoNote = tvInfoNote;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Covariant override of ViewBinding.getRoot, so callers get the RelativeLayout without a
        // cast.
        return rootView;
    }

    @NonNull
    public static ActivityFriendsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent with no attaching. The inflater then ignores layout_
        // attributes on the root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root that bind needs, while a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_friends_info, parent, false);
        // addView is called on parent, so parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendsInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported after the block.
        int id;
        // With twenty-three lookups in sequence, a layout missing both bt_delte and tv_user_name
        // reports only bt_delte. The block is left at bt_delte's check, so tv_user_name is never
        // looked up.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bt_delte;
            Button btDelte = ViewBindings.findChildViewById(rootView, id);
            if (btDelte == null) {
                break missingId;
            }

            id = R.id.name_right;
            ImageView nameRight = ViewBindings.findChildViewById(rootView, id);
            if (nameRight == null) {
                break missingId;
            }

            id = R.id.notes_right;
            ImageView notesRight = ViewBindings.findChildViewById(rootView, id);
            if (notesRight == null) {
                break missingId;
            }

            id = R.id.personage_age_right;
            ImageView personageAgeRight = ViewBindings.findChildViewById(rootView, id);
            if (personageAgeRight == null) {
                break missingId;
            }

            id = R.id.personage_age_value;
            TextView personageAgeValue = ViewBindings.findChildViewById(rootView, id);
            if (personageAgeValue == null) {
                break missingId;
            }

            id = R.id.personage_gender;
            TextView personageGender = ViewBindings.findChildViewById(rootView, id);
            if (personageGender == null) {
                break missingId;
            }

            id = R.id.personage_gender_right;
            ImageView personageGenderRight = ViewBindings.findChildViewById(rootView, id);
            if (personageGenderRight == null) {
                break missingId;
            }

            id = R.id.personage_head_portrait;
            // The generic findChildViewById infers CircleImageView from the variable type. A view
            // of another class at this id therefore fails at this assignment rather than producing
            // null.
            CircleImageView personageHeadPortrait = ViewBindings.findChildViewById(rootView, id);
            if (personageHeadPortrait == null) {
                break missingId;
            }

            id = R.id.personage_height_right;
            ImageView personageHeightRight = ViewBindings.findChildViewById(rootView, id);
            if (personageHeightRight == null) {
                break missingId;
            }

            id = R.id.personage_height_value;
            TextView personageHeightValue = ViewBindings.findChildViewById(rootView, id);
            if (personageHeightValue == null) {
                break missingId;
            }

            id = R.id.personage_nickname;
            TextView personageNickname = ViewBindings.findChildViewById(rootView, id);
            if (personageNickname == null) {
                break missingId;
            }

            id = R.id.personage_weight_right;
            ImageView personageWeightRight = ViewBindings.findChildViewById(rootView, id);
            if (personageWeightRight == null) {
                break missingId;
            }

            id = R.id.personage_weight_value;
            TextView personageWeightValue = ViewBindings.findChildViewById(rootView, id);
            if (personageWeightValue == null) {
                break missingId;
            }

            id = R.id.rl_name;
            RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
            if (rlName == null) {
                break missingId;
            }

            id = R.id.rl_notes;
            RelativeLayout rlNotes = ViewBindings.findChildViewById(rootView, id);
            if (rlNotes == null) {
                break missingId;
            }

            id = R.id.rl_personage_age;
            RelativeLayout rlPersonageAge = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonageAge == null) {
                break missingId;
            }

            id = R.id.rl_personage_gender;
            RelativeLayout rlPersonageGender = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonageGender == null) {
                break missingId;
            }

            id = R.id.rl_personage_height;
            RelativeLayout rlPersonageHeight = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonageHeight == null) {
                break missingId;
            }

            id = R.id.rl_personage_weight;
            RelativeLayout rlPersonageWeight = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonageWeight == null) {
                break missingId;
            }

            // findChildViewById searches only below this rootView, so R.id.title resolves to this
            // layout's view even though the message layout also uses that id.
            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_info_note;
            TextView tvInfoNote = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoNote == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // All twenty-three lookups have passed. The cast requires the inflated or supplied
            // root to be a RelativeLayout, and the arguments must stay in the constructor's
            // parameter order.
            return new ActivityFriendsInfoBinding((RelativeLayout) rootView, back, btDelte, nameRight, notesRight,
                    personageAgeRight, personageAgeValue, personageGender, personageGenderRight,
                    personageHeadPortrait, personageHeightRight, personageHeightValue, personageNickname,
                    personageWeightRight, personageWeightValue, rlName, rlNotes, rlPersonageAge, rlPersonageGender,
                    rlPersonageHeight, rlPersonageWeight, title, tvInfoNote, tvUserName);
        }
        // id still holds the value assigned just before the failing check, so the message names
        // exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        // concat appends the resource name, giving a message of the form Missing required view
        // with ID: followed by package:id/name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
