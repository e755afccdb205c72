package com.yc.gloryfitpro.bean.EventBus;

/**
 * Posted when the blood-pressure (ELBP) service answers with an expired or invalid token (refresh
 * it) or an unregistered device (activate the algorithm on the watch); the main screen acts on it.
 */
public class EventBusRefreshElbpToken {
    public static final int ELBP_EVENT_TYPE_REFRESH = 1;
    public static final int ELBP_EVENT_TYPE_ACTIVE = 2;

    public int type;

    public EventBusRefreshElbpToken(int type) {
        this.type = type;
    }
}
