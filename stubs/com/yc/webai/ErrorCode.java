// Stand-in for com.yc.webai.ErrorCode: why the maker's AI service did not answer (code is a number).
package com.yc.webai;

public class ErrorCode {
    public String code;
    public String message;

    public ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
