// Stands in for the nadalsdk bean WorkoutRealTimeDataReport (the maker's watch SDK, which can't be had): the watch's live workout figures.
package com.yc.nadalsdk.bean;

public class WorkoutRealTimeDataReport {
    private int step;
    private int heartRate;
    private int calorie;
    private int distance;
    private int pace;

    public void setStep(int step) {
        this.step = step;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }
}
