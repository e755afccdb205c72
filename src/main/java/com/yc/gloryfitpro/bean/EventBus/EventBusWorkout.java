package com.yc.gloryfitpro.bean.EventBus;

/**
 * Posted about workouts; type 1: the workouts synced from the watch are stored, so the Mine tab
 * reloads its sport totals.
 */
public class EventBusWorkout {
    private final int eventType;

    public EventBusWorkout(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
