// Stand-in for com.yc.webai.AChatCallBack: the answer of the maker's AI service for an AI chat answer.
package com.yc.webai;

public abstract class AChatCallBack {
    public void success(String contentId, String content) {
    }

    public void failed(ErrorCode errorCode) {
    }
}
