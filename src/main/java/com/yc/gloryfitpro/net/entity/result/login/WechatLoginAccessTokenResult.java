package com.yc.gloryfitpro.net.entity.result.login;

/**
 * WeChat's answer to an OAuth code exchange.
 */
public class WechatLoginAccessTokenResult {
}
