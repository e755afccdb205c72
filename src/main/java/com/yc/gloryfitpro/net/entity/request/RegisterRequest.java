package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Checks an e-mail captcha; with a password it registers the address or resets its password.
 * toString() is the JSON that MD5Sig signs and posts as the "content" field.
 */
public class RegisterRequest {
    private String appkey;
    private String email;
    private String captcha;
    private String password;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
