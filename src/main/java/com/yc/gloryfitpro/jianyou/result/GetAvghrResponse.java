package com.yc.gloryfitpro.jianyou.result;

/**
 * Average heart rate answer; code 0 is success.
 */
public class GetAvghrResponse extends BaseResult {
    private int code;

    public int getCode() {
        return code;
    }
}
