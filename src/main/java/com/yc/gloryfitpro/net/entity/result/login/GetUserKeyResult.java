package com.yc.gloryfitpro.net.entity.result.login;

/**
 * The same user/getuserkey answer, asked for with a third-party login's openid and token.
 */
public class GetUserKeyResult extends LoginPswResult {
}
