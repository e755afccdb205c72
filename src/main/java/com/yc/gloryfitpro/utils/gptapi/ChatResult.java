package com.yc.gloryfitpro.utils.gptapi;

/**
 * The reply a provider fills in and hands to a ChatResultListener.
 */
public class ChatResult extends ChatBaseResult {

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswerMessage(String answerMessage) {
        this.answerMessage = answerMessage;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setEnded(int ended) {
        this.ended = ended;
    }
}
