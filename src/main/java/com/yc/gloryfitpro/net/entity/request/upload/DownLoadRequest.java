/*
 * Collects the account fields, the watch's MAC and model, the phone's os and a start and end date
 * into one flat JSON object. The setters may be called in any order, because toString reads the
 * fields only when it is called. Null fields are left out.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import com.google.gson.Gson;

/**
 * History of one watch between two dates. toString() is the JSON that MD5Sig signs and posts as the
 * "content" field.
 */
public class DownLoadRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String mac;
    private String ble_product_name;
    private String os;
    /**
     * startdate and enddate are sent as set. Nothing here checks their format or that the start
     * comes before the end.
     */
    private String startdate;
    private String enddate;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setBle_product_name(String ble_product_name) {
        this.ble_product_name = ble_product_name;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
