package com.yc.gloryfitpro.net.entity.result.login;

/**
 * Answer of a log-in (user/getuserkey, or a captcha check): on flag 1 the user's profile with the
 * openid and the access token that later calls send.
 */
public class LoginPswResult extends UserInfoResult {
}
