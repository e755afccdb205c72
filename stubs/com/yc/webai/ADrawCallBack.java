// Stand-in for com.yc.webai.ADrawCallBack: the answer of the maker's AI service for an AI drawing.
package com.yc.webai;

import java.io.File;

public abstract class ADrawCallBack {
    public void success(File picture, File thumbnail) {
    }

    public void failed(ErrorCode errorCode) {
    }
}
