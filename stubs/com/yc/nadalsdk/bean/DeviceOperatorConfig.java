// Stands in for the nadalsdk bean DeviceOperatorConfig (the maker's watch SDK, which can't be had): a workout command.
package com.yc.nadalsdk.bean;

public class DeviceOperatorConfig {
    private int operatorType;
    private int workoutType;

    public int getOperatorType() {
        return operatorType;
    }

    public int getWorkoutType() {
        return workoutType;
    }
}
