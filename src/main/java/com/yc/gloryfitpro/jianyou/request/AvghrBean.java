package com.yc.gloryfitpro.jianyou.request;

/**
 * An ECG recording: ecg is the samples as a JSON array, fs the sampling-rate code.
 */
public class AvghrBean {
    private String imei;
    private int fs;
    private String ecgId;
    private String ecg;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setFs(int fs) {
        this.fs = fs;
    }

    public void setEcgId(String ecgId) {
        this.ecgId = ecgId;
    }

    public void setEcg(String ecg) {
        this.ecg = ecg;
    }
}
