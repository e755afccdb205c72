// Stands in for the nadalsdk bean MotionGoalConfig (the maker's watch SDK, which can't be had): the daily goals sent to the watch.
package com.yc.nadalsdk.bean;

public class MotionGoalConfig {
    private int step;
    private int calorie;
    /** In km. */
    private int distance;

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
