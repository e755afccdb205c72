// Stand-in for com.yc.webai.ASTTCallBack: the answer of the maker's AI service for speech turned into text.
package com.yc.webai;

public abstract class ASTTCallBack {
    public void success(String text) {
    }

    public void failed(ErrorCode errorCode) {
    }
}
