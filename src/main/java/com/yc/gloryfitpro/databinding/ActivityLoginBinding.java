/*
 * Wraps the login screen layout so code can use its views as typed fields instead of looking each
 * one up. Both inflate overloads end in bind, which looks up every id in a fixed order. The first
 * id that is not found stops the lookups and raises an exception that names it. Only when all ids
 * are found is the private constructor called, which stores each view in a final field. getRoot
 * then hands back the layout's top RelativeLayout for use as the screen's content.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tuyenmonkey.mkloader.MKLoader;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.SuperEditText;
import com.yc.gloryfitpro.ui.customview.sport.HomeEnTabLayout;

/**
 * Instances come only from bind, because the constructor is private, so every binding has all of
 * its views in place.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout, so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor; the non-null promise rests on
   * bind, which never constructs a binding while any lookup result is null.
   */
  @NonNull
  public final Button butLogin;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final ConstraintLayout clCenterAccountP;

  @NonNull
  public final ConstraintLayout clLoginCaptcha;

  @NonNull
  public final ConstraintLayout clLoginList;

  @NonNull
  public final ConstraintLayout clLoginPassword;

  /**
   * The three SuperEditText fields use the app's own view class; the generic lookup result is cast
   * on assignment in bind, so an id bound to a different view class fails there with
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final SuperEditText etCaptcha;

  @NonNull
  public final SuperEditText etEmailAccount;

  @NonNull
  public final SuperEditText etPassword;

  @NonNull
  public final FrameLayout flProgressP;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckPrivacyPolicy;

  @NonNull
  public final ImageView ivFacebookLogin;

  @NonNull
  public final ImageView ivGoogleLogin;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivTwitterLogin;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final Button jump;

  /**
   * This is the androidx.viewpager ViewPager, so the layout must declare that class under
   * login_viewPage for the cast in bind to succeed.
   */
  @NonNull
  public final ViewPager loginViewPage;

  @NonNull
  public final TextView loginWay;

  /**
   * Typed as the MKLoader view from the com.tuyenmonkey.mkloader library, so that library has to
   * be present for the lookup and cast to succeed.
   */
  @NonNull
  public final MKLoader mkLoaderView;

  @NonNull
  public final RelativeLayout rlLoginLine;

  @NonNull
  public final HomeEnTabLayout tabLoginCode;

  @NonNull
  public final TextView tvAccountToRegister;

  @NonNull
  public final TextView tvCaptchaTitle;

  @NonNull
  public final TextView tvCheckPrivacyPolicy;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvGetCaptcha;

  @NonNull
  public final TextView tvGetCaptchaCountdown;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvPrivacyPolicyTxt;

  @NonNull
  public final TextView tvToFindPassword;

  @NonNull
  public final TextView tvToLoginWithCaptcha;

  @NonNull
  public final TextView tvToLoginWithPassword;

  @NonNull
  public final TextView tvUserAgreementTxt;

  /**
   * vCaptchaBg and vLineBottom are typed as plain View, so any view class under those ids passes
   * the cast in bind.
   */
  @NonNull
  public final View vCaptchaBg;

  @NonNull
  public final View vLineBottom;

  /**
   * Argument order must match the call at the end of bind; adding a view means changing the field,
   * this parameter list, the lookup and that call together.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button butLogin,
      @NonNull LinearLayout clBottom, @NonNull ConstraintLayout clCenterAccountP,
      @NonNull ConstraintLayout clLoginCaptcha, @NonNull ConstraintLayout clLoginList,
      @NonNull ConstraintLayout clLoginPassword, @NonNull SuperEditText etCaptcha,
      @NonNull SuperEditText etEmailAccount, @NonNull SuperEditText etPassword,
      @NonNull FrameLayout flProgressP, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheckPrivacyPolicy, @NonNull ImageView ivFacebookLogin,
      @NonNull ImageView ivGoogleLogin, @NonNull ImageView ivQqLogin,
      @NonNull ImageView ivTwitterLogin, @NonNull ImageView ivWechatLogin, @NonNull Button jump,
      @NonNull ViewPager loginViewPage, @NonNull TextView loginWay, @NonNull MKLoader mkLoaderView,
      @NonNull RelativeLayout rlLoginLine, @NonNull HomeEnTabLayout tabLoginCode,
      @NonNull TextView tvAccountToRegister, @NonNull TextView tvCaptchaTitle,
      @NonNull TextView tvCheckPrivacyPolicy, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvGetCaptcha, @NonNull TextView tvGetCaptchaCountdown,
      @NonNull TextView tvLoginTitle, @NonNull TextView tvPasswordTitle,
      @NonNull TextView tvPrivacyPolicyTxt, @NonNull TextView tvToFindPassword,
      @NonNull TextView tvToLoginWithCaptcha, @NonNull TextView tvToLoginWithPassword,
      @NonNull TextView tvUserAgreementTxt, @NonNull View vCaptchaBg, @NonNull View vLineBottom) {
    // Only assignments happen here, with no null checks; bind is what makes sure no argument is
    // null.
    this.rootView = rootView;
    this.butLogin = butLogin;
    this.clBottom = clBottom;
    this.clCenterAccountP = clCenterAccountP;
    this.clLoginCaptcha = clLoginCaptcha;
    this.clLoginList = clLoginList;
    this.clLoginPassword = clLoginPassword;
    this.etCaptcha = etCaptcha;
    this.etEmailAccount = etEmailAccount;
    this.etPassword = etPassword;
    this.flProgressP = flProgressP;
    this.ivBack = ivBack;
    this.ivCheckPrivacyPolicy = ivCheckPrivacyPolicy;
    this.ivFacebookLogin = ivFacebookLogin;
    this.ivGoogleLogin = ivGoogleLogin;
    this.ivQqLogin = ivQqLogin;
    this.ivTwitterLogin = ivTwitterLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.jump = jump;
    this.loginViewPage = loginViewPage;
    this.loginWay = loginWay;
    this.mkLoaderView = mkLoaderView;
    this.rlLoginLine = rlLoginLine;
    this.tabLoginCode = tabLoginCode;
    this.tvAccountToRegister = tvAccountToRegister;
    this.tvCaptchaTitle = tvCaptchaTitle;
    this.tvCheckPrivacyPolicy = tvCheckPrivacyPolicy;
    this.tvEmailTitle = tvEmailTitle;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvGetCaptchaCountdown = tvGetCaptchaCountdown;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvPrivacyPolicyTxt = tvPrivacyPolicyTxt;
    this.tvToFindPassword = tvToFindPassword;
    this.tvToLoginWithCaptcha = tvToLoginWithCaptcha;
    this.tvToLoginWithPassword = tvToLoginWithPassword;
    this.tvUserAgreementTxt = tvUserAgreementTxt;
    this.vCaptchaBg = vCaptchaBg;
    this.vLineBottom = vLineBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call: the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params for the
    // root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root and not the parent, which is the
    // view bind expects; the parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups still run after inflating, so a layout that lacks one of the ids makes inflate throw
    // too.
    return bind(root);
  }

  /**
   * Can also be called directly on a view tree that other code has already inflated, as long as it
   * holds all of these ids.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The success path returns from inside the block, so the code after it runs only when a break
    // was taken.
    missingId: {
      // Checks run in this fixed order and stop at the first absent id; if both iv_back and jump
      // are missing, only iv_back is reported because it is checked earlier.
      id = R.id.but_login;
      // The generic result type is inferred from the variable, so the type check happens as an
      // implicit cast at this assignment.
      Button butLogin = ViewBindings.findChildViewById(rootView, id);
      if (butLogin == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_center_account_p;
      ConstraintLayout clCenterAccountP = ViewBindings.findChildViewById(rootView, id);
      if (clCenterAccountP == null) {
        break missingId;
      }

      id = R.id.cl_login_captcha;
      ConstraintLayout clLoginCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (clLoginCaptcha == null) {
        break missingId;
      }

      id = R.id.cl_login_list;
      ConstraintLayout clLoginList = ViewBindings.findChildViewById(rootView, id);
      if (clLoginList == null) {
        break missingId;
      }

      id = R.id.cl_login_password;
      ConstraintLayout clLoginPassword = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.fl_progress_p;
      FrameLayout flProgressP = ViewBindings.findChildViewById(rootView, id);
      if (flProgressP == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check_privacy_policy;
      ImageView ivCheckPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_facebook_login;
      ImageView ivFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookLogin == null) {
        break missingId;
      }

      id = R.id.iv_google_login;
      ImageView ivGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogin == null) {
        break missingId;
      }

      id = R.id.iv_qq_login;
      ImageView ivQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivQqLogin == null) {
        break missingId;
      }

      id = R.id.iv_twitter_login;
      ImageView ivTwitterLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterLogin == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.jump;
      Button jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      // The id keeps its mixed-case resource name; the field name loginViewPage is derived from
      // it.
      id = R.id.login_viewPage;
      ViewPager loginViewPage = ViewBindings.findChildViewById(rootView, id);
      if (loginViewPage == null) {
        break missingId;
      }

      id = R.id.login_way;
      TextView loginWay = ViewBindings.findChildViewById(rootView, id);
      if (loginWay == null) {
        break missingId;
      }

      id = R.id.mk_loader_view;
      MKLoader mkLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (mkLoaderView == null) {
        break missingId;
      }

      id = R.id.rl_login_line;
      RelativeLayout rlLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginLine == null) {
        break missingId;
      }

      id = R.id.tab_login_code;
      HomeEnTabLayout tabLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (tabLoginCode == null) {
        break missingId;
      }

      id = R.id.tv_account_to_register;
      TextView tvAccountToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountToRegister == null) {
        break missingId;
      }

      id = R.id.tv_captcha_title;
      TextView tvCaptchaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptchaTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_privacy_policy;
      TextView tvCheckPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPrivacyPolicy == null) {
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

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_txt;
      TextView tvPrivacyPolicyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyTxt == null) {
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

      id = R.id.tv_user_agreement_txt;
      TextView tvUserAgreementTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreementTxt == null) {
        break missingId;
      }

      id = R.id.v_captcha_bg;
      View vCaptchaBg = ViewBindings.findChildViewById(rootView, id);
      if (vCaptchaBg == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, and throws ClassCastException if the
      // root view given to bind is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, butLogin, clBottom,
          clCenterAccountP, clLoginCaptcha, clLoginList, clLoginPassword, etCaptcha,
          etEmailAccount, etPassword, flProgressP, ivBack, ivCheckPrivacyPolicy, ivFacebookLogin,
          ivGoogleLogin, ivQqLogin, ivTwitterLogin, ivWechatLogin, jump, loginViewPage, loginWay,
          mkLoaderView, rlLoginLine, tabLoginCode, tvAccountToRegister, tvCaptchaTitle,
          tvCheckPrivacyPolicy, tvEmailTitle, tvGetCaptcha, tvGetCaptchaCountdown, tvLoginTitle,
          tvPasswordTitle, tvPrivacyPolicyTxt, tvToFindPassword, tvToLoginWithCaptcha,
          tvToLoginWithPassword, tvUserAgreementTxt, vCaptchaBg, vLineBottom);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example a
    // name ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers get either a complete binding or an exception,
    // never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
