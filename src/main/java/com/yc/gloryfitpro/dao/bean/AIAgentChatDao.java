/*
 * A plain mutable holder, not a greenDAO entity, for one question sent to an AI agent. Its fields
 * repeat those of ChatGptDao except the answer fields prompt and contentId. Getters exist only for
 * qid, userId and question, and every setter stores its value as given with no checks.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * One question to an AI agent, made from a {@link ChatGptDao}.
 */
public class AIAgentChatDao {
    /**
     * A primitive long, so a question id that was never set reads as 0 rather than null.
     */
    private long qid;
    private long sessionId;
    private String userId;
    private int role;
    private String question;
    private int replyState;
    /**
     * The boolean flags default to false until their setters are called.
     */
    private boolean isEnded;
    private boolean isDeviceNotify;
    private boolean isSendToDevice;
    private int sendToDeviceCount;
    private boolean isNote;
    private long noteTimeStamp;
    private int chatGptStatus;
    /**
     * calendarTime and calendarTimeStamp are set separately and neither setter updates the other.
     * A caller copying the time from a ChatGptDao must therefore set both.
     */
    private String calendarTime;
    private long calendarTimeStamp;

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setReplyState(int replyState) {
        this.replyState = replyState;
    }

    public void setIsEnded(boolean isEnded) {
        this.isEnded = isEnded;
    }

    public void setIsDeviceNotify(boolean isDeviceNotify) {
        this.isDeviceNotify = isDeviceNotify;
    }

    public void setIsSendToDevice(boolean isSendToDevice) {
        this.isSendToDevice = isSendToDevice;
    }

    public void setSendToDeviceCount(int sendToDeviceCount) {
        this.sendToDeviceCount = sendToDeviceCount;
    }

    public void setIsNote(boolean isNote) {
        this.isNote = isNote;
    }

    public void setNoteTimeStamp(long noteTimeStamp) {
        this.noteTimeStamp = noteTimeStamp;
    }

    public void setChatGptStatus(int chatGptStatus) {
        this.chatGptStatus = chatGptStatus;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setCalendarTimeStamp(long calendarTimeStamp) {
        this.calendarTimeStamp = calendarTimeStamp;
    }
}
