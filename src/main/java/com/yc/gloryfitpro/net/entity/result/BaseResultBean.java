package com.yc.gloryfitpro.net.entity.result;

/**
 * Answer of the app's own server: flag 1 is success, any other flag an error code
 * (NetErrorMessageUtils names it); msg is the server's text for it.
 */
public class BaseResultBean {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
