// Stands in for the nadalsdk bean MessageInfo (the maker's watch SDK, which can't be had): a message (SMS or an app's notification) shown on the watch.
package com.yc.nadalsdk.bean;

public class MessageInfo {
    /** An SMS, or another app's notification. */
    public static final int TYPE_SMS = 1, TYPE_APP = 2;
    private final int type;
    private final String title;
    private final String content;

    public MessageInfo(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }
}
