package com.yc.gloryfitpro.entity.home;

/**
 * One walk or run of a day in the step list: type 0 walking, otherwise running; time is its start
 * minute of the day, offset its last minute (endTime on RK watches); distance in metres.
 */
public class StepDayListViewInfo {
    private final int type;
    private final int time;
    private final int offset;
    private final int startTime;
    private final int endTime;
    private final int step;
    private final int distance;
    private final float calories;

    public StepDayListViewInfo(int type, int time, int offset, int startTime, int endTime, int step, int distance, float calories) {
        this.type = type;
        this.time = time;
        this.offset = offset;
        this.startTime = startTime;
        this.endTime = endTime;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
    }

    public int getType() {
        return type;
    }

    public int getTime() {
        return time;
    }

    public int getOffset() {
        return offset;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStep() {
        return step;
    }

    public int getDistance() {
        return distance;
    }

    public float getCalories() {
        return calories;
    }
}
