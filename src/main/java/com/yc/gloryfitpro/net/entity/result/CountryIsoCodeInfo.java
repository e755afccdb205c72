package com.yc.gloryfitpro.net.entity.result;

/**
 * Country of the caller, as an ISO 3166 code such as "CN".
 */
public class CountryIsoCodeInfo extends BaseResultBean {
    private String isocode;

    public String getIsocode() {
        return isocode;
    }
}
