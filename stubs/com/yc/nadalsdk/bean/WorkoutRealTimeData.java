// Stands in for the nadalsdk bean WorkoutRealTimeData (the maker's watch SDK, which can't be had): the phone's live workout figures.
package com.yc.nadalsdk.bean;

public class WorkoutRealTimeData {
    private int workoutDuration;
    private int distance;
    private int calorie;
    private int pace;

    public int getWorkoutDuration() {
        return workoutDuration;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getPace() {
        return pace;
    }
}
