/*
 * Holds typed references to the views of the login layout, so callers do not repeat id lookups.
 * Either inflate overload creates the layout and passes its root to bind. bind finds each required
 * child by id in a fixed sequence and hands all of them to the private constructor; a caller that
 * already has the view tree calls bind directly. An instance keeps no state beyond these final
 * references, which all point into the one tree under getRoot, and a layout lacking any expected
 * id makes bind throw rather than return a partly filled object.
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

public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button butLogin;

    @NonNull
    public final LinearLayout clCenterAccountP;

    @NonNull
    public final LinearLayout clLoginCaptcha;

    @NonNull
    public final LinearLayout clLoginPassword;

    @NonNull
    public final SuperEditText etCaptcha;

    @NonNull
    public final SuperEditText etEmailAccount;

    @NonNull
    public final SuperEditText etPassword;

    @NonNull
    public final TextView tvCaptchaTitle;

    @NonNull
    public final TextView tvEmailTitle;

    @NonNull
    public final TextView tvGetCaptcha;

    @NonNull
    public final TextView tvGetCaptchaCountdown;

    @NonNull
    public final TextView tvPasswordTitle;

    @NonNull
    public final TextView tvToFindPassword;

    @NonNull
    public final TextView tvToLoginWithCaptcha;

    @NonNull
    public final TextView tvToLoginWithPassword;

    @NonNull
    public final View vCaptchaBg;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor just stores the references and checks nothing itself.
     */
    private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button butLogin,
            @NonNull LinearLayout clCenterAccountP, @NonNull LinearLayout clLoginCaptcha,
            @NonNull LinearLayout clLoginPassword, @NonNull SuperEditText etCaptcha,
            @NonNull SuperEditText etEmailAccount, @NonNull SuperEditText etPassword,
            @NonNull TextView tvCaptchaTitle, @NonNull TextView tvEmailTitle,
            @NonNull TextView tvGetCaptcha, @NonNull TextView tvGetCaptchaCountdown,
            @NonNull TextView tvPasswordTitle, @NonNull TextView tvToFindPassword,
            @NonNull TextView tvToLoginWithCaptcha, @NonNull TextView tvToLoginWithPassword,
            @NonNull View vCaptchaBg) {
        this.rootView = rootView;
        this.butLogin = butLogin;
        this.clCenterAccountP = clCenterAccountP;
        this.clLoginCaptcha = clLoginCaptcha;
        this.clLoginPassword = clLoginPassword;
        this.etCaptcha = etCaptcha;
        this.etEmailAccount = etEmailAccount;
        this.etPassword = etPassword;
        this.tvCaptchaTitle = tvCaptchaTitle;
        this.tvEmailTitle = tvEmailTitle;
        this.tvGetCaptcha = tvGetCaptcha;
        this.tvGetCaptchaCountdown = tvGetCaptchaCountdown;
        this.tvPasswordTitle = tvPasswordTitle;
        this.tvToFindPassword = tvToFindPassword;
        this.tvToLoginWithCaptcha = tvToLoginWithCaptcha;
        this.tvToLoginWithPassword = tvToLoginWithPassword;
        this.vCaptchaBg = vCaptchaBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attachment, so the returned root has no parent and
     * gets no container layout params; the caller must add getRoot to a container itself.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because LayoutInflater would otherwise return
        // the parent instead of the layout root, and bind needs the root. parent is still passed
        // so it can supply layout params for the root.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Always holds the identifier most recently looked up, so after a break it names the view
        // that was not found.
        int id;
        // Each lookup breaks out of this labelled block on the first null, and reaching the return
        // means every required view exists. For example, if but_login is found but
        // cl_center_account_p is not, the break leaves id equal to R.id.cl_center_account_p and no
        // later ids are tried.
        missingId: {
            id = R.id.but_login;
            Button butLogin = ViewBindings.findChildViewById(rootView, id);
            if (butLogin == null) {
                break missingId;
            }

            id = R.id.cl_center_account_p;
            LinearLayout clCenterAccountP = ViewBindings.findChildViewById(rootView, id);
            if (clCenterAccountP == null) {
                break missingId;
            }

            id = R.id.cl_login_captcha;
            LinearLayout clLoginCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (clLoginCaptcha == null) {
                break missingId;
            }

            id = R.id.cl_login_password;
            LinearLayout clLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (clLoginPassword == null) {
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

            id = R.id.tv_password_title;
            TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordTitle == null) {
                break missingId;
            }

            id = R.id.tv_to_find_password;
            TextView tvToFindPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvToFindPassword == null) {
                break missingId;
            }

            id = R.id.tv_to_login_with_captcha;
            TextView tvToLoginWithCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (tvToLoginWithCaptcha == null) {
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

            // The cast assumes the layout root is a LinearLayout; a root of another type raises
            // ClassCastException here instead of the missing-view exception.
            return new FragmentLoginBinding((LinearLayout) rootView, butLogin, clCenterAccountP,
                    clLoginCaptcha, clLoginPassword, etCaptcha, etEmailAccount, etPassword,
                    tvCaptchaTitle, tvEmailTitle, tvGetCaptcha, tvGetCaptchaCountdown,
                    tvPasswordTitle, tvToFindPassword, tvToLoginWithCaptcha, tvToLoginWithPassword,
                    vCaptchaBg);
        }
        // Turns the failing id into its full resource name, so the exception message identifies
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
