/*
 * Adds the access token to the phone description it inherits. toString writes the inherited fields
 * and this one together into a single JSON object.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * PhoneDeviceParentInfo with the user's token, as uploaded.
 */
public class PhoneDeviceInfo extends PhoneDeviceParentInfo {
    private String access_token;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
