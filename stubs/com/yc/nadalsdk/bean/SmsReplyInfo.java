// Stands in for the nadalsdk bean SmsReplyInfo (the maker's watch SDK, which can't be had): one quick-reply text offered on the watch.
package com.yc.nadalsdk.bean;

public class SmsReplyInfo {
    private final String content;

    public SmsReplyInfo(String content) {
        this.content = content;
    }
}
