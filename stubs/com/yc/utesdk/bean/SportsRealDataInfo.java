// Stand-in for the watch SDK bean com.yc.utesdk.bean.SportsRealDataInfo: a workout's live figures from
// the watch.
package com.yc.utesdk.bean;

public class SportsRealDataInfo {
    private int currentHeartRate;
    private int stepCount;
    private int sportsCount;
    private float calories;
    private float distance;
    private float verPace;

    public int getCurrentHeartRate() {
        return currentHeartRate;
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getSportsCount() {
        return sportsCount;
    }

    public float getCalories() {
        return calories;
    }

    public float getDistance() {
        return distance;
    }

    public float getVerPace() {
        return verPace;
    }
}
