package com.yc.gloryfitpro.utils.gptapi;

/**
 * One reply of an AI chat: the question it answers (qid), the answer text, the reply id and
 * whether the answer is complete (ended 1).
 */
public class ChatBaseResult {
    protected String qid;
    protected String question;
    protected String answerMessage;
    protected String contentId;
    protected int ended;

    public String getQid() {
        return qid;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswerMessage() {
        return answerMessage;
    }

    public String getContentId() {
        return contentId;
    }

    public int getEnded() {
        return ended;
    }
}
