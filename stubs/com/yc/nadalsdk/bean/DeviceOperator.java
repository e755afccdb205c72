// Stands in for the nadalsdk bean DeviceOperator (the maker's watch SDK, which can't be had): whether a workout runs.
package com.yc.nadalsdk.bean;

public class DeviceOperator {
    private int monitorState;

    public void setMonitorState(int monitorState) {
        this.monitorState = monitorState;
    }
}
