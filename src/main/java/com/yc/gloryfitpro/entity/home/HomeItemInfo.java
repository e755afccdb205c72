package com.yc.gloryfitpro.entity.home;

/**
 * One card of the home list: its kind (0 body fat, 1 heart rate, 2 sleep, 3 blood pressure,
 * 4 SpO2, 5 ECG, 6 temperature, 7 pressure, 8 fatigue, 9 mood, 10 menstrual cycle) and whether it
 * is shown (status 1).
 */
public class HomeItemInfo {
    private int id;
    private int status;

    public HomeItemInfo(int id, int status) {
        this.id = id;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
