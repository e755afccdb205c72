package com.yc.gloryfitpro.bean.EventBus;

/**
 * Posted about the weekly report; type 1 asks the main screen to show the Mine tab.
 */
public class EventBusWeekly {
    private final int eventType;

    public EventBusWeekly(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
