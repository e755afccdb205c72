package com.yc.gloryfitpro.bean;

/**
 * One daily goal sent to the watch: which goal (type 1 to 6, as the watch answers them), whether
 * it is switched on, and its value.
 */
public class TodayTargetInfo {
    /** The goal kinds, numbered in the order of their commands (0x5A standing time to 0x5E distance, 0x8D activity time). */
    public static final int TYPE_CALORIE = 3;
    public static final int TYPE_STEP = 4;
    public static final int TYPE_DISTANCE = 5;

    private int type;
    private boolean open;
    private int targetValue;

    public TodayTargetInfo(int type, boolean open, int targetValue) {
        this.type = type;
        this.open = open;
        this.targetValue = targetValue;
    }

    public int getType() {
        return type;
    }

    public boolean getOpen() {
        return open;
    }

    public int getTargetValue() {
        return targetValue;
    }
}
