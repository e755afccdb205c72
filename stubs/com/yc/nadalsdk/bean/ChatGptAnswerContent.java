// Stands in for the nadalsdk bean ChatGptAnswerContent (the maker's watch SDK, which can't be had): the answer shown on the watch.
package com.yc.nadalsdk.bean;

public class ChatGptAnswerContent {
    private String answer;

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
