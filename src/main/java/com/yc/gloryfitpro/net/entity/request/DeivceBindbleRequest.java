/*
 * Carries an account's appid, openid and access_token together with a watch's product name and
 * MAC. The setters fill the fields in any order, and toString writes them as one flat JSON object
 * whose keys are the field names; Gson leaves out any field still null.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * toString() is the JSON that MD5Sig signs and posts as the "content" field.
 */
public class DeivceBindbleRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String ble_product_name;
    private String mac;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setBle_product_name(String ble_product_name) {
        this.ble_product_name = ble_product_name;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
