package com.yc.gloryfitpro.jianyou.result;

/**
 * Outcome of an ECG algorithm call as the screens show it; a failure carries the code and text to
 * show.
 */
public class BaseResult {
    private boolean status;
    private String error_code;
    private String error_message;

    public BaseResult() {
    }

    public BaseResult(boolean status) {
        this.status = status;
    }

    public BaseResult(boolean status, String error_code, String error_message) {
        this.status = status;
        this.error_code = error_code;
        this.error_message = error_message;
    }

    public String getError_message() {
        return error_message;
    }
}
