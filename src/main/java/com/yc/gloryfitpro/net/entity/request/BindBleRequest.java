package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * The watch being bound: its model, MAC and, for a 4G watch, its IMEI.
 */
public class BindBleRequest {
    private String ble_product_name;
    private String mac;
    private String imei;

    public String getBle_product_name() {
        return ble_product_name;
    }

    public void setBle_product_name(String ble_product_name) {
        this.ble_product_name = ble_product_name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
