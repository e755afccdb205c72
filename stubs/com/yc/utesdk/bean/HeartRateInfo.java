// Stand-in for the watch SDK bean com.yc.utesdk.bean.HeartRateInfo: one heart rate reading (time in
// minutes of the day).
package com.yc.utesdk.bean;

public class HeartRateInfo {
    private final int time;
    private final int heartRate;

    public HeartRateInfo(int time, int heartRate) {
        this.time = time;
        this.heartRate = heartRate;
    }

    public int getTime() {
        return time;
    }

    public int getHeartRate() {
        return heartRate;
    }
}
