package com.yc.gloryfitpro.jianyou.bean;

/**
 * What a 4G-platform query asks: reqM and path name the platform call ("get" "devFence",
 * "devLastLoc", "devLocList", "devHealth") for the watch with this IMEI.
 */
public class FenceBean {
    private String imei;
    private String reqM;
    private String path;
    private String orgId;
    private String startTime;
    private String endTime;
    private String dataType;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setReqM(String reqM) {
        this.reqM = reqM;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
