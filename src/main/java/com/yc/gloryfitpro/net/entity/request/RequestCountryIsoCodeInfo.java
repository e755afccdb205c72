package com.yc.gloryfitpro.net.entity.request;

/**
 * Asks the server for the country of the caller's IP address.
 */
public class RequestCountryIsoCodeInfo {
    private String appkey;

    public RequestCountryIsoCodeInfo(String appkey) {
        this.appkey = appkey;
    }
}
