package com.yc.gloryfitpro.net.entity.result.login;

/**
 * Answer of a captcha check (login, registration, password reset) and of other account actions
 * that report only a flag; a captcha check that signs in also carries openid and access_token.
 */
public class RegisterResult extends LoginPswResult {
}
