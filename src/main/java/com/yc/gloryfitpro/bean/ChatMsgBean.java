package com.yc.gloryfitpro.bean;

/**
 * A saved chat message (read from its JSON by Gson): its time in seconds and whether it is a to-do
 * reminder.
 */
public class ChatMsgBean {
    private int timeStamp;
    private boolean todo;

    public int getTimeStamp() {
        return timeStamp;
    }

    public boolean isTodo() {
        return todo;
    }
}
