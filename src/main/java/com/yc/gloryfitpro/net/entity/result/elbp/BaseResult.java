package com.yc.gloryfitpro.net.entity.result.elbp;

/**
 * Answer of the blood-pressure service: status true is success; otherwise code names the error
 * (ElbpUtils.checkElbpCode).
 */
public class BaseResult {
    private boolean status;
    private String code;
    private String message;

    public boolean isStatus() {
        return status;
    }
}
