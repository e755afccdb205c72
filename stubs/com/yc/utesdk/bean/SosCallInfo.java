// Stand-in for the watch SDK bean com.yc.utesdk.bean.SosCallInfo: one emergency contact the watch calls.
package com.yc.utesdk.bean;

public class SosCallInfo {
    private final String name;
    private final String number;

    public SosCallInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
