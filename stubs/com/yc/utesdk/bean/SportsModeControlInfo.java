// Stand-in for the watch SDK bean com.yc.utesdk.bean.SportsModeControlInfo: a workout's running figures
// the app sends the watch.
package com.yc.utesdk.bean;

public class SportsModeControlInfo {
    private int sportsDurationTime;
    private float sportsDistance;
    private int sportsCalories;
    private float sportsPace;
    private boolean gpsModes;

    public void setSportsDurationTime(int sportsDurationTime) {
        this.sportsDurationTime = sportsDurationTime;
    }

    public void setSportsDistance(float sportsDistance) {
        this.sportsDistance = sportsDistance;
    }

    public void setSportsCalories(int sportsCalories) {
        this.sportsCalories = sportsCalories;
    }

    public void setSportsPace(float sportsPace) {
        this.sportsPace = sportsPace;
    }

    public void setGPSModes(boolean gpsModes) {
        this.gpsModes = gpsModes;
    }
}
