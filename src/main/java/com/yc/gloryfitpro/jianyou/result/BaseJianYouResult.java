package com.yc.gloryfitpro.jianyou.result;

/**
 * Answer of the 4G platform: code 0 is success.
 */
public class BaseJianYouResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
