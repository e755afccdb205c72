// Stand-in for the watch SDK bean com.yc.utesdk.bean.SportsDataInfo: one workout (start
// yyyyMMddHHmmss, duration in seconds, distance in metres, calories in kcal).
package com.yc.utesdk.bean;

public class SportsDataInfo {
    private final String startDate;
    private final int sportsType;
    private final int duration;
    private final int step;
    private final int distance;
    private final int calories;

    public SportsDataInfo(String startDate, int sportsType, int duration, int step, int distance, int calories) {
        this.startDate = startDate;
        this.sportsType = sportsType;
        this.duration = duration;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getSportsType() {
        return sportsType;
    }

    public int getDuration() {
        return duration;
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
