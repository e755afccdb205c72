// Stands in for the nadalsdk bean ChatGptMemoInfo (the maker's watch SDK, which can't be had): a chat note shown on the watch.
package com.yc.nadalsdk.bean;

public class ChatGptMemoInfo {
    private String question;
    private String answer;
    private long time;

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
