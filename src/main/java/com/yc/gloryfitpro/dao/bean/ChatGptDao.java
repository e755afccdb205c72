/*
 * A plain mutable holder, not a greenDAO entity, for one question to the AI assistant and its
 * answer. AIAgentChatDao carries the same fields minus prompt and contentId. Every setter stores
 * its value as given with no checks, and related fields such as the two time forms or the send
 * flag and send count are not kept in step with each other.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * One question to the AI assistant and its answer.
 */
public class ChatGptDao {
    /** Id of the question; answers are matched to it. */
    private long qid;
    /** Conversation the question belongs to. */
    private long sessionId;
    /** Kept by the AI service across a conversation. */
    private String userId;
    /** 2 for an entry of the assistant's own. */
    private int role;
    private String question;
    /** The latest answer text. */
    private String prompt;
    /**
     * Free text, null until set; nothing here checks its format.
     */
    private String contentId;
    /** 1 answering, 2 answered, 3 timed out. */
    private int replyState;
    /**
     * Defaults to false until set.
     */
    private boolean isEnded;
    /** Asked from the watch. */
    private boolean isDeviceNotify;
    /**
     * Independent of sendToDeviceCount, so changing one leaves the other as it was.
     */
    private boolean isSendToDevice;
    private int sendToDeviceCount;
    /**
     * isNote and noteTimeStamp are separate values; setting the flag does not stamp a time.
     */
    private boolean isNote;
    private long noteTimeStamp;
    /**
     * An int with no values defined in this class; it defaults to 0.
     */
    private int chatGptStatus;
    /**
     * Not derived from calendarTimeStamp, and changing either one leaves the other unchanged.
     */
    private String calendarTime;
    /** Milliseconds since the epoch. */
    private long calendarTimeStamp;

    /**
     * A primitive long, so an unset id reads as 0.
     */
    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public int getRole() {
        return role;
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

    public String getPrompt() {
        return prompt;
    }

    /**
     * Replaces the stored answer text as a whole; it does not append to it.
     */
    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getReplyState() {
        return replyState;
    }

    /**
     * Accepts any int, not only the documented 1, 2 and 3; the default is 0.
     */
    public void setReplyState(int replyState) {
        this.replyState = replyState;
    }

    public boolean getIsEnded() {
        return isEnded;
    }

    public void setIsEnded(boolean isEnded) {
        this.isEnded = isEnded;
    }

    public boolean getIsDeviceNotify() {
        return isDeviceNotify;
    }

    public void setIsDeviceNotify(boolean isDeviceNotify) {
        this.isDeviceNotify = isDeviceNotify;
    }

    public boolean getIsSendToDevice() {
        return isSendToDevice;
    }

    public void setIsSendToDevice(boolean isSendToDevice) {
        this.isSendToDevice = isSendToDevice;
    }

    public int getSendToDeviceCount() {
        return sendToDeviceCount;
    }

    public boolean getIsNote() {
        return isNote;
    }

    public void setIsNote(boolean isNote) {
        this.isNote = isNote;
    }

    public long getNoteTimeStamp() {
        return noteTimeStamp;
    }

    public int getChatGptStatus() {
        return chatGptStatus;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public long getCalendarTimeStamp() {
        return calendarTimeStamp;
    }

    public void setCalendarTimeStamp(long calendarTimeStamp) {
        this.calendarTimeStamp = calendarTimeStamp;
    }
}
