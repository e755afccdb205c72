package com.yc.gloryfitpro.net.entity.request;

/**
 * How a firmware upgrade of the bound watch ended: the watch's model and MAC, the version installed
 * and the status ("1" done, "0" failed). toString() is the JSON that MD5Sig signs and posts as the
 * "content" field.
 */
public class OtaStateRequest extends CheckBleVersionRequest {
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }
}
