package com.yc.gloryfitpro.model.login;

/**
 * Password recovery uses the registration calls: captcha plus new password.
 */
public interface FindPasswordModel extends RegisterModel {
}
