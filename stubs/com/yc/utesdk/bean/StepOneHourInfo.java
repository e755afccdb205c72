// Stand-in for the watch SDK bean com.yc.utesdk.bean.StepOneHourInfo: the steps of one hour of a
// day (time in minutes of the day the hour starts at; distance in metres, calories in kcal).
package com.yc.utesdk.bean;

public class StepOneHourInfo {
    private final int time;
    private final int step;
    private final int distance;
    private final int calories;

    public StepOneHourInfo(int time, int step, int distance, int calories) {
        this.time = time;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
    }

    public int getTime() {
        return time;
    }

    public int getStep() {
        return step;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }
}
