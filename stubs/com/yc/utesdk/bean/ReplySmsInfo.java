// Stand-in for the watch SDK bean com.yc.utesdk.bean.ReplySmsInfo: one quick-reply text offered on the watch.
package com.yc.utesdk.bean;

public class ReplySmsInfo {
    private final String content;

    public ReplySmsInfo(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
