/*
 * Binds the views of the registration layout to typed fields, among them four SuperEditText
 * inputs. inflate creates the layout with the given inflater and passes the root to bind. bind
 * resolves every required child by id in a fixed sequence and constructs the binding only when all
 * twelve are found; otherwise it throws with the missing resource name. All fields are final and
 * refer into the single tree returned by getRoot.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.SuperEditText;

public final class FragmentRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button butRegister;

    @NonNull
    public final LinearLayout clLoginCaptcha;

    @NonNull
    public final SuperEditText etCaptcha;

    @NonNull
    public final SuperEditText etEmailAccount;

    @NonNull
    public final SuperEditText etPassword;

    @NonNull
    public final SuperEditText etPassword2;

    @NonNull
    public final TextView tvCaptchaTitle;

    @NonNull
    public final TextView tvEmailTitle;

    @NonNull
    public final TextView tvGetCaptcha;

    @NonNull
    public final TextView tvGetCaptchaCountdown;

    @NonNull
    public final TextView tvToLoginWithPassword;

    @NonNull
    public final View vCaptchaBg;

    /**
     * Reachable only from bind, so every reference passed in has already been checked for null;
     * the constructor stores them without further checks.
     */
    private FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button butRegister,
            @NonNull LinearLayout clLoginCaptcha, @NonNull SuperEditText etCaptcha,
            @NonNull SuperEditText etEmailAccount, @NonNull SuperEditText etPassword,
            @NonNull SuperEditText etPassword2, @NonNull TextView tvCaptchaTitle,
            @NonNull TextView tvEmailTitle, @NonNull TextView tvGetCaptcha,
            @NonNull TextView tvGetCaptchaCountdown, @NonNull TextView tvToLoginWithPassword,
            @NonNull View vCaptchaBg) {
        this.rootView = rootView;
        this.butRegister = butRegister;
        this.clLoginCaptcha = clLoginCaptcha;
        this.etCaptcha = etCaptcha;
        this.etEmailAccount = etEmailAccount;
        this.etPassword = etPassword;
        this.etPassword2 = etPassword2;
        this.tvCaptchaTitle = tvCaptchaTitle;
        this.tvEmailTitle = tvEmailTitle;
        this.tvGetCaptcha = tvGetCaptcha;
        this.tvGetCaptchaCountdown = tvGetCaptchaCountdown;
        this.tvToLoginWithPassword = tvToLoginWithPassword;
        this.vCaptchaBg = vCaptchaBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with a null parent and no attachment; the caller is
     * responsible for adding getRoot to a container.
     */
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent, while still returning the root itself, which bind requires.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        // Requires a non-null parent when true, as addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the code after the block can report which one
        // failed.
        int id;
        // A labelled block replaces twelve separate throw sites: any null lookup breaks to the
        // shared error path below, and only a complete set reaches the constructor call. If
        // et_password is found but et_password2 is not, id ends as R.id.et_password2.
        missingId: {
            id = R.id.but_register;
            Button butRegister = ViewBindings.findChildViewById(rootView, id);
            if (butRegister == null) {
                break missingId;
            }

            id = R.id.cl_login_captcha;
            LinearLayout clLoginCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (clLoginCaptcha == null) {
                break missingId;
            }

            id = R.id.et_captcha;
            SuperEditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (etCaptcha == null) {
                break missingId;
            }

            id = R.id.et_email_account;
            SuperEditText etEmailAccount = ViewBindings.findChildViewById(rootView, id);
            if (etEmailAccount == null) {
                break missingId;
            }

            id = R.id.et_password;
            SuperEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_password2;
            SuperEditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
            if (etPassword2 == null) {
                break missingId;
            }

            id = R.id.tv_captcha_title;
            TextView tvCaptchaTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCaptchaTitle == null) {
                break missingId;
            }

            id = R.id.tv_email_title;
            TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTitle == null) {
                break missingId;
            }

            id = R.id.tv_get_captcha;
            TextView tvGetCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCaptcha == null) {
                break missingId;
            }

            id = R.id.tv_get_captcha_countdown;
            TextView tvGetCaptchaCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCaptchaCountdown == null) {
                break missingId;
            }

            id = R.id.tv_to_login_with_password;
            TextView tvToLoginWithPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvToLoginWithPassword == null) {
                break missingId;
            }

            id = R.id.v_captcha_bg;
            View vCaptchaBg = ViewBindings.findChildViewById(rootView, id);
            if (vCaptchaBg == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; another root type causes
            // ClassCastException rather than the missing-view exception.
            return new FragmentRegisterBinding((LinearLayout) rootView, butRegister, clLoginCaptcha,
                    etCaptcha, etEmailAccount, etPassword, etPassword2, tvCaptchaTitle,
                    tvEmailTitle, tvGetCaptcha, tvGetCaptchaCountdown, tvToLoginWithPassword,
                    vCaptchaBg);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
