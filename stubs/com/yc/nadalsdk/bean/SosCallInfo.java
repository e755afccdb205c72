// Stands in for the nadalsdk bean SosCallInfo (the maker's watch SDK, which can't be had): one emergency contact the watch calls.
package com.yc.nadalsdk.bean;

public class SosCallInfo {
    private final String name;
    private final String number;

    public SosCallInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
