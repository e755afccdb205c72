package com.yc.gloryfitpro.jianyou.result;

/**
 * Answer of the 4G platform: code 0 is success; data is what the call answers (the fences, a
 * position, the id of the fence set, the health records).
 */
public class BaseJianYouResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
