// Stands in for the nadalsdk bean ChatGptStatus (the maker's watch SDK, which can't be had): the chat state shown on the watch.
package com.yc.nadalsdk.bean;

public class ChatGptStatus {
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
