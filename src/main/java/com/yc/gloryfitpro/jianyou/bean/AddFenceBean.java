/*
 * A write-only fence description filled by setters and sent as the content of an AddFenceRequest.
 * Beside the fence itself, reqM, path, orgId and functionConfigId carry the details of the
 * platform call.
 */
package com.yc.gloryfitpro.jianyou.bean;

/**
 * A geofence to create ("post" "devFence"), or to change when rid names an existing one; radius in
 * metres.
 */
public class AddFenceBean {
    private String imei;
    private String reqM;
    private String path;
    private String orgId;
    private String functionConfigId;
    /**
     * If never set it stays null, which the class comment describes as the create case; any other
     * string that is never set also stays null.
     */
    private String rid;
    private String name;
    private String address;
    /**
     * Both coordinates default to 0.0 when unset, and that still looks like a valid point, so both
     * must be set.
     */
    private double lat;
    private double lon;
    private int radius;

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

    public void setFunctionConfigId(String functionConfigId) {
        this.functionConfigId = functionConfigId;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
