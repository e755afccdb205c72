// Stands in for the nadalsdk bean DeviceOperatorReport (the maker's watch SDK, which can't be had): a workout state report.
package com.yc.nadalsdk.bean;

public class DeviceOperatorReport {
    private int operatorType;

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }
}
